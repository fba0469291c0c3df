/*
 * Immutable set of three permission flags for a search attribute (searchable, filterable and
 * selectable), which JAXB reads and writes straight from the fields as XML elements of those
 * names. Equality and hashing cover all three flags, so any instance compares equal to one of the
 * two shared constants whenever its flags match.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "approvals" )
@XmlAccessorType( XmlAccessType.FIELD )
public class SearchApprovals {
    /**
     * Shared instance with every flag true; its fields are final, so handing it out cannot change
     * its flags.
     */
    public static SearchApprovals ALL_APPROVED = new SearchApprovals(true, true, true);
    public static SearchApprovals ALL_DISAPPROVED = new SearchApprovals(false, false, false);
    @XmlElement( name = "searchable")
    private final boolean searchable;
    @XmlElement( name = "filterable")
    private final boolean filterable;
    @XmlElement( name = "selectable")
    private final boolean selectable;

    /**
     * No-arg constructor used when JAXB unmarshals; yields all flags false, equal to
     * ALL_DISAPPROVED though a separate object.
     */
    public SearchApprovals() {
        this(false, false, false);
    }

    public SearchApprovals(final boolean searchable, final boolean filterable, final boolean selectable) {
        this.searchable = searchable;
        this.filterable = filterable;
        this.selectable = selectable;
    }

    public boolean isSearchable() {
        return searchable;
    }

    public boolean isFilterable() {
        return filterable;
    }

    public boolean isSelectable() {
        return selectable;
    }

    /**
     * Compares only the three flags, so new SearchApprovals() equals ALL_DISAPPROVED.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchApprovals searchApprovals = (SearchApprovals) o;
        return searchable == searchApprovals.searchable &&
                filterable == searchApprovals.filterable &&
                selectable == searchApprovals.selectable;
    }

    @Override
    public int hashCode() {
        return Objects.hash(searchable, filterable, selectable);
    }

    @Override
    public String toString() {
        return "SearchApprovals{" +
                "searchable=" + searchable +
                ", filterable=" + filterable +
                ", selectable=" + selectable +
                '}';
    }
}
