package rm.mx.coahuila.social;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import rm.mx.coahuila.R;

/**
 * Shows one page of up to ten pictures (indices 0 to PICTURES_MAX) with a ViewPager, ten radio
 * buttons and page arrows; paging is requested from PicturesManager, which reports back through
 * the callback methods.
 */
@EFragment(R.layout.fragment_pictures)
public class PicturesFragment extends Fragment implements PicturesManager.PicturesManagerCallback, ViewPager.OnPageChangeListener {

    /**
     * Índice máximo de las imágenes mostradas en vista
     */
    private static final int PICTURES_MAX = 9;

    /**
     * Primera imagen mostrada en el viewpager
     */
    private static final int FIRST_CURRENT = 0;

    /**
     * Sección que se va a administrar
     */
    private int mSection;

    /**
     * Controller que administra la solicitud, atención y entrega de información entre el servicio y la UI
     */
    @Bean
    protected PicturesManager mManager;

    /**
     * ScrollView que permite resetear su vista cada que se realiza una cambio de imagen
     */
    @ViewById(R.id.scroll)
    protected ScrollView mScroll;

    /**
     * View que muestra el progreso de la carga de información de la SectionView
     */
    @ViewById(android.R.id.progress)
    protected View mProgress;

    /**
     * Flecha hacia izquierda para la navegación entre página de imágenes
     */
    @ViewById(R.id.pictures_prev_page)
    protected ImageButton mPrevPage;

    /**
     * Flecha hacia derecha para la navegación entre página de imágenes
     */
    @ViewById(R.id.pictures_next_page)
    protected ImageButton mNextPage;

    /**
     * Botón con flecha hacia izquierda para navegar entre imágenes
     */
    @ViewById(R.id.pictures_prev_pict)
    protected Button mPrevPict;

    /**
     * Botón con flecha hacia derecha para navegar entre imágenes
     */
    @ViewById(R.id.pictures_next_pict)
    protected Button mNextPict;

    /**
     * Texto del título de la imagen en el Slide actualmente mostrado
     */
    @ViewById(R.id.pictures_title)
    protected TextView mTitle;

    /**
     * Texto de la descripción de la imagen en el Slide actualmente mostrado
     */
    @ViewById(R.id.pictures_text)
    protected TextView mText;

    /**
     * ViewPager donde se muestra en el listado de imágenes
     */
    @ViewById(R.id.pictures_image)
    protected ViewPager mPager;

    /**
     * Radio Buttons que permite navegar entre imágenes
     */
    @ViewById(R.id.pictures_1_pict)
    protected RadioButton m1Pict;
    @ViewById(R.id.pictures_2_pict)
    protected RadioButton m2Pict;
    @ViewById(R.id.pictures_3_pict)
    protected RadioButton m3Pict;
    @ViewById(R.id.pictures_4_pict)
    protected RadioButton m4Pict;
    @ViewById(R.id.pictures_5_pict)
    protected RadioButton m5Pict;
    @ViewById(R.id.pictures_6_pict)
    protected RadioButton m6Pict;
    @ViewById(R.id.pictures_7_pict)
    protected RadioButton m7Pict;
    @ViewById(R.id.pictures_8_pict)
    protected RadioButton m8Pict;
    @ViewById(R.id.pictures_9_pict)
    protected RadioButton m9Pict;
    @ViewById(R.id.pictures_10_pict)
    protected RadioButton m10Pict;

    /**
     * Adaptador del ViewPager con las imagenes a cargar
     */
    private FragmentStatePagerAdapter mAdapter;

    /**
     * Número de las imágenes a mostrar en pantalla
     */
    private int mCount;

    /**
     * Imagen que actualmente se muestra en la vista (índice)
     */
    private int mCurrent;

    public static PicturesFragment getInstance(int section){
        PicturesFragment fragment = new PicturesFragment_();
        fragment.mSection = section;
        return fragment;
    }

    @AfterInject
    protected void initManager(){
        // Must run before initLoad so the manager already has the callback and section when
        // loading starts.
        mManager.setCallback(this);
        mManager.setSection(mSection);
    }

    @AfterViews
    protected void initLoad(){
        // solicita al controller cargar la información de la sección
        mManager.loadCurrentPage();
        // muestro el progreso de carga de información al usuario
        mProgress.setVisibility(View.VISIBLE);
    }

    @AfterViews
    protected void initViews(){
        // mientras realiza la carga de información, deshabilito toda la navegación
        setEnableNavButton(false);
        // observa el estado de la navegación entre imágenes
        mPager.setOnPageChangeListener(this);
    }

    /**
     * Inicializa el viewpager con toda la información obtenida del controller
     */
    @UiThread
    protected void initPager(){
        mAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // en caso de venir en cero (texto sin nada de información) se genera uno vacío para evitar errores y permitir la navegación entre páginas
                return mManager.getPictureCount() > 0 ? mManager.getPictureCount() : 1;
            }

            @Override
            public Fragment getItem(int position) {
                // creación bajo demanda, no sucede hasta que se llama explícitamente
                PictureItemFragment pictureItemFragment = PictureItemFragment.getInstance(getActivity());
                // The position from the adapter is passed straight to the manager, so getPicture
                // must accept 0 even when nothing was loaded.
                pictureItemFragment.bind(mManager.getPicture(position));
                return pictureItemFragment;
            }

            /**
             * Elimina información del fragment page utilizada previamente, recicla el objeto para poder utilizarlo con nuevas imágenes
             * @param container el viewpager padre
             * @param position el indice del fragment page a borrar
             * @param object el fragment en la posición especificada por {link position}
             */
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (object instanceof PictureItemFragment) {
                    PictureItemFragment pictureItemFragment = (PictureItemFragment) object;
                    // Clears the bitmap before the state adapter drops the fragment, to free
                    // memory between pages.
                    pictureItemFragment.recycle();
                }
                super.destroyItem(container, position, object);
            }
        };
        // asigno el adapter
        mPager.setAdapter(mAdapter);
    }

    /**
     * Inicialización del controlador de las imágenes, obtiene el número de imágenes descargadas
     */
    @UiThread
    protected void initNav(){
        // el número de imágenes descargadas
        mCount = mManager.getPictureCount();
    }

    /**
     * Realiza el cambio a la página anterior del listado de imágenes
     */
    @Click(R.id.pictures_prev_page)
    protected void onPrevPage(){
        if(!mManager.isFirstPage()){
            // si no es la primera página se solicita la anterior
            mManager.loadPrevPage();
            mProgress.setVisibility(View.VISIBLE);
            // Disables picture buttons until notifyNewPictures, notifyNoNewPictures or
            // notifyFailure turns them back on.
            setEnableNavButton(false);
        }
    }

    /**
     * Realiza el cambio a la página siguiente del listado de imágenes
     */
    @Click(R.id.pictures_next_page)
    protected void onNextPage(){
        if(!mManager.isLastPage()){
            // si no es la última página se solicita la siguiente
            mManager.loadNextPage();
            mProgress.setVisibility(View.VISIBLE);
            setEnableNavButton(false);
        }
    }

    /**
     * Realiza el cambio a la imagen anterior al listado de imágenes mostradas
     */
    @Click(R.id.pictures_prev_pict)
    protected void onPrevPict(){
        // puede retroceder si el indice de imágen es mayor al primero
        mCurrent = mCurrent <= FIRST_CURRENT ? mCurrent : mCurrent-1;
        updateVisibilityNavButton();
        changePicture();
    }

    /**
     * Realiza el cambio a la imagen siguiente del listado de imágenes mostradas
     */
    @Click(R.id.pictures_next_pict)
    protected void onNextPict(){
        // puede avanzar si el indice actual no es el último de los permitidos
        mCurrent = PICTURES_MAX <= mCurrent ? mCurrent : mCurrent+1;
        updateVisibilityNavButton();
        changePicture();
    }

    /**
     * Modifica la imagen mostrada en pantalla de acuerdo a la selección realizada
     * @param view el RadioButton presionado
     */
    @Click({R.id.pictures_1_pict, R.id.pictures_2_pict, R.id.pictures_3_pict, R.id.pictures_4_pict, R.id.pictures_5_pict, R.id.pictures_6_pict, R.id.pictures_7_pict, R.id.pictures_8_pict, R.id.pictures_9_pict, R.id.pictures_10_pict})
    protected void onPict(View view){
        // getIndex returns -1 for unknown ids, and onPict clamps that to 0.
        onPict(getIndex(view));
    }

    /**
     * Modifica la imagen mostrada en pantalla de acuerdo a la selección realizada
     * @param current - el indice a mostrar
     */
    @UiThread
    protected void onPict(int current){
        mCurrent = current;
        // Clamps to the range 0 to PICTURES_MAX, e.g. -1 becomes 0 and 12 becomes 9; mCount is not
        // applied here.
        mCurrent = FIRST_CURRENT < mCurrent ? mCurrent : FIRST_CURRENT;
        mCurrent = PICTURES_MAX <= mCurrent ? PICTURES_MAX : mCurrent;
        updateVisibilityNavButton();
        changePicture();
    }

    /**
     * Habilita a todos los botones de navegación
     * @param enable - si se deben hablitar o no
     */
    @UiThread
    protected void setEnableNavButton(boolean enable){
        mPrevPict.setEnabled(enable);
        mNextPict.setEnabled(enable);
        m1Pict.setEnabled(enable);
        m2Pict.setEnabled(enable);
        m3Pict.setEnabled(enable);
        m4Pict.setEnabled(enable);
        m5Pict.setEnabled(enable);
        m6Pict.setEnabled(enable);
        m7Pict.setEnabled(enable);
        m8Pict.setEnabled(enable);
        m9Pict.setEnabled(enable);
        m10Pict.setEnabled(enable);
    }

    private void updateVisibilityNavButton(){
        // marca el botón de la imagen actual
        getButton(mCurrent).setChecked(true);

        mPrevPage.setVisibility(mManager.isFirstPage() ? View.INVISIBLE : View.VISIBLE);
        mNextPage.setVisibility(mManager.isLastPage() ? View.INVISIBLE : View.VISIBLE);

        // si no se ha descargado información alguna
        if(mCount == 0){
            mPrevPict.setVisibility(View.INVISIBLE);
            mNextPict.setVisibility(View.INVISIBLE);
            for(int i=0; i<=PICTURES_MAX; i++) {
                getButton(i).setVisibility(View.GONE);
            }
        }else{
            // mientras la imagen anterior exista se muestra el botón
            mPrevPict.setVisibility(mCurrent == 0 ? View.INVISIBLE : View.VISIBLE);
            // mientras la imagen siguiente exista se muestra el botón
            mNextPict.setVisibility(mCurrent == mCount - 1 ? View.INVISIBLE : View.VISIBLE);

            // Shows a window of five buttons, two each side of the current one, shifted at the
            // ends; e.g. mCount 10 and mCurrent 0 shows 0 to 4, mCurrent 9 shows 5 to 9, and
            // mCurrent 5 shows 3 to 7.
            int left = 2;
            int right = 2;

            if(mCurrent == 0){
                left = 0;
                right = 4;
            }
            else if(mCurrent == 1){
                left = 1;
                right = 3;
            }
            else if(mCurrent == mCount - 2){
                left = 3;
                right = 1;
            }
            else if(mCurrent == mCount - 1){
                left = 4;
                right = 0;
            }

            int i;
            // muestro y oculto botones con base al número de imágenes descargadas
            for(i = 0; i < mCount; i++){
                if(mCurrent - left <= i && i <= mCurrent + right) {
                    getButton(i).setVisibility(View.VISIBLE);
                }else{
                    getButton(i).setVisibility(View.GONE);
                }
            }

            // oculto todos los botones que están de más (no fueron descargados y son cero)
            for(; i<=PICTURES_MAX; i++){
                getButton(i).setVisibility(View.GONE);
            }
        }
        if(mScroll != null) {
            // Resets the scroll to the top so a long description from the previous picture does
            // not leave the view scrolled.
            mScroll.scrollTo(0,0);
        }
    }

    /**
     * Modifica el texto de la imagen mostrada en pantalla por medio del RadioButton seleccionado
     * y el mensaje que abajo aparece (título y descripción de la imagen).
     */
    @UiThread
    protected void changePicture(){
        Log.d(getClass().getSimpleName(), String.valueOf(mCurrent));
        // obtengo el título y descripción de la picture seleccionada
        mTitle.setText(mManager.getTitle());
        mText.setText(mManager.getDescription(mCurrent));
        // Skipping the set when already there avoids re-firing onPageSelected, which calls onPict
        // and then this method again.
        if(mPager.getCurrentItem() != mCurrent){
            // cambio de imagen
            mPager.setCurrentItem(mCurrent);
        }
    }

    private RadioButton getButton(int i){
        RadioButton button = null;
        switch(i){
            case 0:
                button = m1Pict;
                break;
            case 1:
                button = m2Pict;
                break;
            case 2:
                button = m3Pict;
                break;
            case 3:
                button = m4Pict;
                break;
            case 4:
                button = m5Pict;
                break;
            case 5:
                button = m6Pict;
                break;
            case 6:
                button = m7Pict;
                break;
            case 7:
                button = m8Pict;
                break;
            case 8:
                button = m9Pict;
                break;
            case 9:
                button = m10Pict;
                break;
        }
        return button;
    }

    private int getIndex(View view){
        int cur = -1;
        switch(view.getId()){
            case R.id.pictures_1_pict:
                cur = 0;
                break;
            case R.id.pictures_2_pict:
                cur = 1;
                break;
            case R.id.pictures_3_pict:
                cur = 2;
                break;
            case R.id.pictures_4_pict:
                cur = 3;
                break;
            case R.id.pictures_5_pict:
                cur = 4;
                break;
            case R.id.pictures_6_pict:
                cur = 5;
                break;
            case R.id.pictures_7_pict:
                cur = 6;
                break;
            case R.id.pictures_8_pict:
                cur = 7;
                break;
            case R.id.pictures_9_pict:
                cur = 8;
                break;
            case R.id.pictures_10_pict:
                cur = 9;
                break;
        }
        return cur;
    }

    //region MÉTODOS PicturesManagerCallback

    /**
     * Método que realiza los cambios visuales después de que la descarga de las imágenes fue exitosa
     */
    @Override
    public void notifyNewPictures() {
        hideProgress();
        // Order matters: the pager and mCount must be ready before onPict uses them to draw the
        // buttons and select picture 0.
        setEnableNavButton(true);
        initPager();
        initNav();
        onPict(FIRST_CURRENT);
    }

    /**
     * Método que realiza los cambios visuales cuando no se descargan imágenes nuevas
     */
    @Override
    public void notifyNoNewPictures() {
        hideProgress();
        // Redraws the page arrows with the manager's current first and last page state while
        // mCount keeps the old pictures.
        updateVisibilityNavButton();
        setEnableNavButton(true);
    }

    @Override
    public void notifyFailure() {
        hideProgress();
        setEnableNavButton(true);
    }
    //endregion

    //region MÉTODOS ViewPager.OnPageChangeListener

    @Override
    public void onPageSelected(int position) {
        // Swipes go through the same clamping and button update as taps, keeping the radio buttons
        // in step with the pager.
        onPict(position);
    }


    // métodos sin uso
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    //endregion

    //region MÉTODOS @UITHREAD

    @UiThread
    protected void hideProgress(){
        mProgress.setVisibility(View.GONE);
    }
    //endregion
}
