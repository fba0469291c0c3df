/*
 * Iterable wrapper around a set of SearchVariationFlag, marshalled by JAXB from its field as
 * repeated flag elements. Equality compares set contents regardless of order.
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

@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "flags")
public class SearchFlags implements Iterable<SearchVariationFlag> {

    @XmlElement( name = "flag")
    private final Set<SearchVariationFlag> flags;

    public SearchFlags() {
        this(new HashSet<>());
    }

    /**
     * Keeps the given set by reference; no copy is made.
     */
    public SearchFlags(final Set<SearchVariationFlag> flags) {
        this.flags = flags;
    }

    /**
     * Returns the live set, so callers can add or remove flags directly.
     */
    public Set<SearchVariationFlag> getFlags() {
        return flags;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchFlags that = (SearchFlags) o;
        return Objects.equals(flags, that.flags);
    }

    @Override
    public int hashCode() {
        return Objects.hash(flags);
    }

    @Override
    public String toString() {
        return "SearchFlags{" +
                "flags=" + flags +
                '}';
    }

    /**
     * Iterates that same set, so iteration order follows the set's implementation and is
     * unspecified for a HashSet.
     */
    @Override
    public Iterator<SearchVariationFlag> iterator() {
        return flags.iterator();
    }
}
