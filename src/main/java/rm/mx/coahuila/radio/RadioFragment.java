package rm.mx.coahuila.radio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;

/**
 * Contiene el switch que activa la reproducción del streaming del radio
 *
 */
@EFragment(R.layout.fragment_radio)
public class RadioFragment extends Fragment {

    /**
     * ToggleButton que activa y desactiva el streaming del radio
     */
    @ViewById(R.id.radio_btn_switch)
    ToggleButton radioSwitch;

    /**
     * Conexión que permite enlazar el RadioService
     */
    private RadioConnection mConnection;

    /**
     * Servicio que controla la reproducción del streaming del radio
     */
    private RadioService mService;

    /**
     * Flag que indica si se realizó el enlace con RadioService
     */
    private boolean mBound;

    @Override
    public void onStart() {
        // Binding happens on every start and is undone in onStop, so the fragment only talks to
        // the service while visible.
        super.onStart();
        mConnection = new RadioConnection();
        Intent intent = new Intent(getActivity(), RadioService_.class);
        // Flag 0 means binding alone does not create the service; startService right after creates
        // it, and it keeps it alive past unbind while audio plays.
        getActivity().bindService(intent, mConnection, 0);
        getActivity().startService(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unbinding does not clear mService or mBound, so they still point at the previous
        // connection until the next one arrives.
        getActivity().unbindService(mConnection);
        // el servicio puede no haberse conectado todavía
        if(mService != null && !mService.isPlaying()){
            mService.stopSelf();
        }
    }

    /**
     * Crea el listener para al cambio de estado del ToogleButton
     */
    @AfterViews
    public void setRadioSwitchListener(){
        radioSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggles before the connection arrives are ignored, and onServiceConnected then
                // resets the switch to the real state.
                if(mBound){
                    if(isChecked){
                        mService.play();
                    }else{
                        mService.stop();
                    }
                }
            }
        });
    }

    /**
     * Conexión para el ciclo de vida del RadioService
     */
    public class RadioConnection implements ServiceConnection{

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((RadioService.RadioBinder)service).getService();
            // This call runs the switch listener too; mBound is still false at that moment, so
            // syncing the switch does not call play or stop.
            radioSwitch.setChecked(mService.isPlaying());
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mBound = false;
        }
    }

}
