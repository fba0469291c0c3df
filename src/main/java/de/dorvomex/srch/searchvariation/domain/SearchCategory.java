package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * One category of a search variation, by name; equality is by value, since it lives in a hash set.
 */
@XmlType( name = "category")
@XmlAccessorType( XmlAccessType.FIELD )
public final class SearchCategory {

    private final String name;

    /**
     * No-arg constructor for XML binding; the name stays null until bound.
     */
    public SearchCategory() {
        this(null);
    }

    public SearchCategory(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchCategory that = (SearchCategory) o;
        return Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name);
    }

    @Override
    public String toString() {
        return "SearchCategory{" +
                "name='" + name + '\'' +
                '}';
    }
}
