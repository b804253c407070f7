package rm.mx.coahuila.radio;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.spoledge.aacdecoder.AACPlayer;
import com.spoledge.aacdecoder.PlayerCallback;

import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EService;
import org.androidannotations.annotations.UiThread;

import rm.mx.coahuila.SectionsActivity_;
import rm.mx.coahuila.common.NotificationBuilder;

/**
 * Servicio para controlar el streaming del radio
 *
 */
@EService
public class RadioService extends Service implements PlayerCallback {

    /**
     * Notification id used for both startForeground and stopForeground.
     */
    private static final int NOTIFICATION_ID = -1;

    /**
     * Reproductor de los streams de audio del radio
     */
    private AACPlayer mAacPlayer;

    /**
     * Indica si actualmente está reproduciendo audio
     */
    private boolean mPlaying;

    /**
     * Indica si se pidió reproducir y el streaming aún no inicia
     */
    private boolean mStarting;

    @Override
    public void onCreate() {
        super.onCreate();

        mPlaying = false;
        mAacPlayer = new AACPlayer();
        mAacPlayer.setPlayerCallback(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new RadioBinder();
    }

    /**
     * Binder para acceder al servicio
     */
    public class RadioBinder extends Binder{

        public RadioService getService() {
            // Return this instance of RadioService so clients can call public methods
            return RadioService.this;
        }
    }

    /**
     * Inicia la descarga del archivo pls para obtener las url de los streams de audio
     */
    public void play(){
        // mPlaying only turns true in playerStarted, so taps between play and that callback can
        // start a second download and playAsync.
        if(!mPlaying){
            mStarting = true;
            downloadPls();
        }
    }

    public void stop(){
        if(isPlaying()){
            // A stop while starting cancels the pending start and the buffering player.
            mStarting = false;
            // mPlaying is cleared by the playerStopped callback, not here.
            mAacPlayer.stop();
        }
    }

    public boolean isPlaying(){
        return mPlaying || mStarting;
    }

    /**
     * Obtiene el pls por medio de un link y reproduce uno de los streams con los que se registra
     */
    @Background
    protected void downloadPls(){
        // Runs on a background thread through RadioService_, since getUrls does blocking network
        // I/O.
        PlsParser pls = new PlsParser("http://playerservices.streamtheworld.com/pls/XEAJAMAAC.pls");
        List<String> urls = pls.getUrls();
        // An empty list, including any network failure, leaves the service silent with no
        // callback, so the switch can stay checked.
        if(urls.size() > 0){
            // obtiene el primer url para reproducir el streaming
            playRadio(urls.get(0));
        }else{
            mStarting = false;
        }
    }

    /**
     * Reproduce el streaming del radio
     * @param url - link del streaming
     */
    @UiThread
    protected void playRadio(String url){
        // url != "" compares references, so an empty string built at runtime still passes;
        // PlsParser already drops empty lines.
        if(mStarting && url != null && url != ""){
            // utiliza un reproductor para manejar el streaming
            mAacPlayer.playAsync(url);
        }
    }

    //region MÉTODOS PlayerCallback

    /**
     * Cuando el radio inicia su comunicación de audio se muestra la notificación
     */
    @Override
    public void playerStarted() {
        Intent notificationIntent = new Intent(this, SectionsActivity_.class);
        //cuando se ingresa a la actividad principal se mostrará la sección Radio
        notificationIntent.putExtra("section", 4);
        PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification = NotificationBuilder.build(this, "Radio", intent);
        // Foreground state with a notification keeps the service running while audio plays after
        // the fragment unbinds.
        startForeground(NOTIFICATION_ID, notification);
        mPlaying = true;
        mStarting = false;
    }

    /**
     * Cuando se finaliza el streaming se quita el servicio del primer plano
     * @param cause - razón de la finalización del streaming
     */
    @Override
    public void playerStopped(int cause) {
        stopForeground(true);
        mPlaying = false;
    }

    /**
     * Si se presenta una excepción en la transmisión del streaming se da por terminada la comunicación
     * @param throwable - objeto con la excepción que se presentó
     */
    @Override
    public void playerException(Throwable throwable) {
        mStarting = false;
        if(mPlaying){
            // Reuses the stop path to leave the foreground and reset the flag; the 0 cause is
            // passed as is.
            playerStopped(0);
        }
    }

    @Override
    public void playerMetadata(String key, String value) {

    }

    @Override
    public void playerPCMFeedBuffer(boolean isPlaying, int audioBufferSizeMs, int audioBufferCapacityMs) {

    }
    //endregion
}
