/*
 * Iterable wrapper around a set of SearchCategory, marshalled by JAXB as one category element per
 * entry. Equality compares set contents, so order never matters.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "categories")
@XmlAccessorType( XmlAccessType.FIELD )
public final class SearchCategories implements Iterable<SearchCategory> {

    @XmlElement( name = "category")
    private final Set<SearchCategory> categories;

    public SearchCategories() {
        this(new HashSet<>());
    }

    /**
     * Keeps the given set by reference, so later changes by the caller are visible here.
     */
    public SearchCategories(final Set<SearchCategory> categories) {
        this.categories = categories;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchCategories that = (SearchCategories) o;
        return Objects.equals(categories, that.categories);
    }

    @Override
    public int hashCode() {
        return Objects.hash(categories);
    }

    @Override
    public String toString() {
        return "SearchCategories{" +
                "categories=" + categories +
                '}';
    }

    /**
     * Hands out the set's own iterator, so its remove, when supported, deletes from the wrapped
     * set; a HashSet iterates in no fixed order.
     */
    @Override
    public Iterator<SearchCategory> iterator() {
        return categories.iterator();
    }
}
