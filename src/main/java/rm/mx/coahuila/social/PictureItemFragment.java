package rm.mx.coahuila.social;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.github.ignition.support.images.remote.RemoteImageLoader;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.DrawableRes;

import rm.mx.coahuila.R;
import rm.mx.coahuila.common.RemoteImageLoaderUtils;
import rm.mx.coahuila.json.Image;
import rm.mx.coahuila.json.OldSociety;
import rm.mx.coahuila.json.Society;

/**
 * Permite la carga (asíncrona) de una imagen en el fragment page del ViewPager
 *
 */
@EFragment(R.layout.fragment_picture_item)
public class PictureItemFragment extends Fragment {

    /**
     * Imagen que se muestra en el fragment page
     */
    @ViewById(R.id.image)
    protected ImageView mImage;

    /**
     * Imagen que se muestra mientras la imagen real se carga
     */
    @DrawableRes(R.drawable.news_placeholder)
    protected static Drawable placeholder;

    /**
     * instancia del cargador remoto de imágenes
     */
    private static RemoteImageLoader mImageLoader;

    private Context mContext;

    /**
     * The loader is static, so it is built once with the first context and placeholder and shared
     * by every page.
     */
    private static RemoteImageLoader getImageLoader(Context context){
        if(mImageLoader == null){
            mImageLoader = RemoteImageLoaderUtils.getImageLoader(context, placeholder);
        }
        return mImageLoader;
    }

    public static PictureItemFragment getInstance(Context context){
        PictureItemFragment fragmentItem = new PictureItemFragment_();
        // The context is kept only in this field, so a fragment recreated by the system without
        // getInstance has mContext null.
        fragmentItem.mContext = context;
        return fragmentItem;
    }

    /**
     * Carga una imagen según la url especificada en {link pictureUrl}
     * @param pictureUrl - link de la imagen que se va a cargar
     */
    @UiThread
    public void bind(String pictureUrl){
        if (pictureUrl != null && pictureUrl.length() > 0) {
            try {
                // Loading is asynchronous; the placeholder stays in the view until the remote
                // image arrives.
                getImageLoader(mContext).loadImage(pictureUrl, mImage, placeholder);
            } catch (OutOfMemoryError oe) {
                oe.printStackTrace();
                // On running out of memory the request is dropped and the placeholder is shown
                // instead.
                System.gc();
                mImage.setImageDrawable(placeholder);
            }
        } else {
            mImage.setImageDrawable(placeholder);
        }
    }

    /**
     * Carga una imagen de la liga galería según la versión vieja de Sociedad
     * @param picture - objeto con los datos de la imagen de la galería
     */
    public void bind(OldSociety.OldGalleryItem picture){
        // picture must not be null here, unlike the Society overload which skips null.
        bind(picture.Image);
    }

    /**
     * Carga una imagen de la liga galería según la nueva versión de Sociedad
     * @param picture - objeto con los datos de la imagen de la galería
     */
    public void bind(Society.SocietyImage picture){
        if (picture != null) {
            // A null picture leaves the view untouched, not even the placeholder.
            bind(Image.validateUrl(picture.MediumImageUrl));
        }
    }

    /**
     * Libera la imagen cargada previamente
     */
    public void recycle(){
        // Clears only the view's reference so the bitmap can be freed; a new bind is needed to
        // show anything again.
        mImage.setImageBitmap(null);
    }
}
