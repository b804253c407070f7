package rm.mx.coahuila.radio;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class RadioService_
  extends RadioService
{

  private Handler handler = new Handler(Looper.getMainLooper());

  public static  RadioService_.IntentBuilder_ intent(Context context) {
    return new RadioService_.IntentBuilder_(context);
  }

  public void playRadio(final String url) {
    handler.post(new Runnable() {


      @Override
      public void run() {
        RadioService_.super.playRadio(url);
      }

    }
    );
  }

  public void downloadPls() {
    {
      // Empty id and serial with zero delay queue the task immediately, with no cancel or ordering
      // between calls.
      BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


        public void execute() {
          try {
            RadioService_.super.downloadPls();
          } catch (Throwable e) {
            // Rethrows anything from the download to the default handler, which normally ends the
            // process.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
          }
        }

      }
      );
    }
  }

  public static class IntentBuilder_
    extends ServiceIntentBuilder<RadioService_.IntentBuilder_>
  {


    public IntentBuilder_(Context context) {
      super(context, RadioService_.class);
    }

  }

}
