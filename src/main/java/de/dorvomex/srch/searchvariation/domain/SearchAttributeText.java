/*
 * Immutable named search attribute carrying a set of string values and a SearchApprovals, bound to
 * XML by JAXB from its fields. Each string is written as a repeated value element inside
 * textvalues. Equality compares name, value set and approvals, ordering uses the name alone, and
 * callers read the values only through a read-only view.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings( "unused" )
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "textAttribute")
public final class SearchAttributeText implements Comparable<SearchAttributeText> {
    /**
     * Unannotated, so field access maps it to an element of the same name.
     */
    private final String name;
    @XmlElement( name = "textvalues")
    private final AttributeValues attributeValues;

    @XmlElement( name = "approvals")
    private final SearchApprovals approvals;

    /**
     * Empty name, empty value set and all-false approvals, the state JAXB fills in when
     * unmarshalling.
     */
    public SearchAttributeText() {
        this("");
    }

    public SearchAttributeText(final String name) {
        this.name = Objects.requireNonNull(name);
        this.attributeValues = new AttributeValues();
        this.approvals = new SearchApprovals();
    }

    /**
     * The given set is kept by reference, not copied, so later changes by the caller show up here
     * and in equals and hashCode; approvals may be null.
     */
    public SearchAttributeText(final String name, final Set<String> attributeValues, final SearchApprovals approvals) {
        this.name = Objects.requireNonNull(name);
        this.attributeValues = new AttributeValues(attributeValues);
        this.approvals = approvals;
    }

    public String getName() {
        return name;
    }

    public SearchApprovals getApprovals() {
        return approvals;
    }

    /**
     * Returns a read-only view of the live set, not a copy; a null set passed to the constructor
     * makes this throw NullPointerException.
     */
    public Set<String> getAttributeValues() {
        return Collections.unmodifiableSet(attributeValues.getValues());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchAttributeText that = (SearchAttributeText) o;
        return Objects.equals(name, that.name) &&
                Objects.equals(attributeValues, that.attributeValues) &&
                Objects.equals(approvals, that.approvals);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, attributeValues, approvals);
    }

    @Override
    public String toString() {
        return "SearchAttributeText{" +
                "name='" + name + '\'' +
                ", attributeValues=" + attributeValues +
                ", approvals=" + approvals +
                '}';
    }

    /**
     * Orders by name only, so instances with equal names and different values compare as 0 though
     * equals returns false.
     */
    @Override
    public int compareTo(final SearchAttributeText searchAttributeText) {
        return name.compareTo(searchAttributeText.getName());
    }

    /**
     * Wrapper whose set is written as one value element per string; set equality ignores order.
     */
    @XmlType( name = "textvalues")
    @XmlAccessorType( XmlAccessType.FIELD )
    public static class AttributeValues {
        @XmlElement( name = "value")
        private final Set<String> values;

        public AttributeValues() {
            this(new HashSet<>());
        }

        AttributeValues(final Set<String> values) {
            this.values = values;
        }

        public Set<String> getValues() {
            return values;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final AttributeValues that = (AttributeValues) o;
            return Objects.equals(getValues(), that.getValues());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getValues());
        }

        @Override
        public String toString() {
            return "AttributeValues{" +
                    "values=" + values +
                    '}';
        }
    }
}
