/*
 * Mutable pair of a rounded average rating and a review count, both nullable. Lacking an accessor
 * annotation, it is mapped by JAXB through its getter and setter pairs, using the no-arg
 * constructor that leaves both fields null.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

@SuppressWarnings( "unused" )
@XmlType( name = "customerReviews")
public final class SearchCustomerReviews {

    private Double averageRatingRounded;
    private Integer numberOfReviews;

    public SearchCustomerReviews() {
    }

    public SearchCustomerReviews(final Double averageRatingRounded, final Integer numberOfReviews) {
        this.averageRatingRounded = averageRatingRounded;
        this.numberOfReviews = numberOfReviews;
    }

    /**
     * Same argument order as the constructor, unlike SearchBrand.of.
     */
    public static SearchCustomerReviews of(final Double averageRatingRounded, final Integer numberOfReviews) {
        return new SearchCustomerReviews(averageRatingRounded, numberOfReviews);
    }

    public Double getAverageRatingRounded() {
        return averageRatingRounded;
    }

    public void setAverageRatingRounded(Double averageRatingRounded) {
        this.averageRatingRounded = averageRatingRounded;
    }

    public Integer getNumberOfReviews() {
        return numberOfReviews;
    }

    public void setNumberOfReviews(Integer numberOfReviews) {
        this.numberOfReviews = numberOfReviews;
    }

    /**
     * Ratings are compared with Double.equals, so 0.0 and -0.0 differ while two NaN ratings count
     * as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchCustomerReviews that = (SearchCustomerReviews) o;
        return Objects.equals(averageRatingRounded, that.averageRatingRounded) &&
                Objects.equals(numberOfReviews, that.numberOfReviews);
    }

    /**
     * Built from the two fields the setters change, so mutating an instance already held in a hash
     * set changes its hash and hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(averageRatingRounded, numberOfReviews);
    }

    @Override
    public String toString() {
        return "SearchCustomerReviews{" +
                "averageRatingRounded=" + averageRatingRounded +
                ", numberOfReviews=" + numberOfReviews +
                '}';
    }
}
