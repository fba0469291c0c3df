/*
 * Immutable named search attribute holding one optional Integer and a SearchApprovals, bound to
 * XML by JAXB from its fields. The name becomes a plain element and the number sits inside a
 * nested intervalvalues element. Equality covers name, value and approvals, while ordering uses
 * the name alone.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@SuppressWarnings( "unused" )
@XmlAccessorType( XmlAccessType.FIELD )
@XmlType( name = "intervalAttribute")
public final class SearchAttributeInterval implements Comparable<SearchAttributeInterval> {
    /**
     * Field access maps this unannotated field to an element named after it.
     */
    private final String name;
    @XmlElement( name = "intervalvalues")
    private final AttributeValue attributeValues;

    @XmlElement( name = "approvals")
    private final SearchApprovals approvals;

    /**
     * Gives an empty name, a null value and all-false approvals, the starting state JAXB fills in.
     */
    public SearchAttributeInterval() {
        this("");
    }

    public SearchAttributeInterval(final String name) {
        this.name = Objects.requireNonNull(name);
        this.attributeValues = new AttributeValue();
        this.approvals = new SearchApprovals();
    }

    /**
     * The value is wrapped as given, null included; approvals are stored without a null check,
     * unlike the name.
     */
    public SearchAttributeInterval(final String name, final Integer value, final SearchApprovals approvals) {
        this.name = Objects.requireNonNull(name);
        this.attributeValues = new AttributeValue(value);
        this.approvals = approvals;
    }

    public String getName() {
        return name;
    }

    public SearchApprovals getApprovals() {
        return approvals;
    }

    /**
     * Returns null for instances made by the first two constructors.
     */
    public Integer getAttributeValue() {
        return attributeValues.getValue();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchAttributeInterval that = (SearchAttributeInterval) o;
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
        return "SearchAttributeInterval{" +
                "name='" + name + '\'' +
                ", attributeValues=" + attributeValues +
                ", approvals=" + approvals +
                '}';
    }

    /**
     * Orders by name only: two instances named "size" with values 1 and 2 compare as 0 though
     * equals returns false, so a sorted set would keep just one of them; a null argument throws
     * NullPointerException.
     */
    @Override
    public int compareTo(final SearchAttributeInterval searchAttribute) {
        return name.compareTo(searchAttribute.getName());
    }


    /**
     * Wrapper giving the single value its own element; its one field maps to an element named
     * value.
     */
    @XmlType( name = "intervalvalues")
    @XmlAccessorType( XmlAccessType.FIELD )
    public static class AttributeValue {
        private final Integer value;

        public AttributeValue() {
            this.value = null;
        }

        /**
         * Package-private, so code outside this package can only build the empty form.
         */
        AttributeValue(final Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            final AttributeValue that = (AttributeValue) o;
            return Objects.equals(value, that.value);
        }

        @Override
        public int hashCode() {
            return Objects.hash(value);
        }

        @Override
        public String toString() {
            return "AttributeValue{" +
                    "value=" + value +
                    '}';
        }
    }
}
