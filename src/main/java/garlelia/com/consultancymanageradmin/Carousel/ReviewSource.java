/*
 * Supplies the fixed review list used by both the carousel adapter and each card.
 */
package garlelia.com.consultancymanageradmin.Carousel;

import java.util.ArrayList;
import java.util.List;

import garlelia.com.consultancymanageradmin.R;

public class ReviewSource {

    /**
     * Builds a new list on every call, always in the same order. That order is what positions
     * index: the adapter takes its page count from size(), and CarouselFragment reads the entry at
     * its page position. Reordering entries changes which card shows at each position, and adding
     * or removing entries changes the page count. Dates are display strings and are never parsed.
     */
    public List<Review> getCareerReviews() {
        List<Review> reviews = new ArrayList<>();
        reviews.add(new Review(R.drawable.jina, 5.0f, "Alex Morgan", "April 16, 2018", "It has alwz been great experience to work with bluepeak team, my special thanks goes to all the staffs for ur kind support,guidance,and counselling throughout my visa processing."));
        reviews.add(new Review(R.drawable.sasank, 5.0f, "Sam Rivera ", "March 6, 2018", "A HUGE thank you to bluepeak consultancy for believing on me providing proper guide for my visa documentation.one of the best consultancy in Kathmandu."));
        reviews.add(new Review(R.drawable.saru, 5.0f, "Jordan Lee", "June 4, 2018", "Huge thank you to bluepeak family... I request all of you to join this consultancy.. You will get 100% success result."));
        reviews.add(new Review(R.drawable.bikal, 5.0f, "Taylor Brooks", "February 7, 2018", "Its one of the most genuine consultancy of ktm.. They almost ensure your visa to be granted."));
        reviews.add(new Review(R.drawable.niroj, 5.0f, "Casey Quinn", "February 6, 2018", "The best consultancy. The consultants are all so great ,young, smart and understanding."));
        reviews.add(new Review(R.drawable.adbesh, 5.0f, "Riley Parker", "January 29, 2018", "Bluepeak consultancy is one of the best consultancy."));

        return reviews;
    }
}
