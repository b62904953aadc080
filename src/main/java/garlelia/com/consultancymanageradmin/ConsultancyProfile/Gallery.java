/*
 * Gallery item with an image string or an int image id.
 */
package garlelia.com.consultancymanageradmin.ConsultancyProfile;

public class Gallery {
    public String image;
    public int imageId;

    public Gallery() {
    }

    public Gallery(int imageId) {
        this.imageId = imageId;
    }
}
