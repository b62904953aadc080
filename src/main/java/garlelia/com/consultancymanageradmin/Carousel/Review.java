/*
 * Holds one review's display data: a drawable resource id, a rating, and plain-string name, date
 * and text.
 */
package garlelia.com.consultancymanageradmin.Carousel;

public class Review {

    public int image;
    public float rating;
    public String userName, reviewDate, review;

    public Review(int image, float rating, String userName, String reviewDate, String review) {
        this.image = image;
        this.rating = rating;
        this.userName = userName;
        this.reviewDate = reviewDate;
        this.review = review;
    }
}
