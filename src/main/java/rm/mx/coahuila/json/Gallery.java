/*
 * Gson model of one gallery with a description and up to ten images. The images sit in separate
 * fields, Image1 to Image10, not in an array. Any imageItem key missing from the JSON leaves its
 * field null, and News reads only Image1 of the first gallery.
 */
package rm.mx.coahuila.json;

import com.google.gson.annotations.SerializedName;

public class Gallery {

    @SerializedName("id")
    public int Id;

    @SerializedName("descripcion")
    public String Description;

    @SerializedName("imageItem1")
    public Image Image1;

    @SerializedName("imageItem2")
    public Image Image2;

    @SerializedName("imageItem3")
    public Image Image3;

    @SerializedName("imageItem4")
    public Image Image4;

    @SerializedName("imageItem5")
    public Image Image5;

    @SerializedName("imageItem6")
    public Image Image6;

    @SerializedName("imageItem7")
    public Image Image7;

    @SerializedName("imageItem8")
    public Image Image8;

    @SerializedName("imageItem9")
    public Image Image9;

    @SerializedName("imageItem10")
    public Image Image10;
}
