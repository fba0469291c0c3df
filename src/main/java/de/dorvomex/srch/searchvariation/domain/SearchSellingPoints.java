/*
 * Wrapper around a set of selling point strings, marshalled by JAXB from its field as one
 * sellingPoint element each, with equality by set contents.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings("ALL")
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "sellingPoints")
public final class SearchSellingPoints {

    @XmlElement( name = "sellingPoint")
    private final Set<String> sellingPoints;

    public SearchSellingPoints() {
        this(new HashSet<>());
    }

    /**
     * Stores the set by reference, so the caller and this object share one set.
     */
    public SearchSellingPoints(final Set<String> sellingPoints) {
        this.sellingPoints = sellingPoints;
    }

    /**
     * Returns the live set; adding a string already present leaves it unchanged, so duplicates
     * never reach the XML.
     */
    public Set<String> getSellingPoints() {
        return sellingPoints;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchSellingPoints that = (SearchSellingPoints) o;
        return Objects.equals(sellingPoints, that.sellingPoints);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sellingPoints);
    }

    @Override
    public String toString() {
        return "SearchSellingPoints{" +
                "sellingPoints=" + sellingPoints +
                '}';
    }
}
