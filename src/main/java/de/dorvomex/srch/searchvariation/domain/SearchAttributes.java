/*
 * Mutable container grouping text and interval attributes into two sets, marshalled by JAXB as
 * repeated textAttribute and intervalAttribute elements. The add methods and getters all act on
 * the live sets, so a change made through either is seen by every holder of the object. Set
 * membership relies on the attribute classes' equals, which compares name, values and approvals.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "attributes")
@XmlAccessorType( XmlAccessType.FIELD )
public class SearchAttributes {
    @XmlElement( name = "textAttribute")
    private final Set<SearchAttributeText> textAttributes;
    @XmlElement( name = "intervalAttribute")
    private final Set<SearchAttributeInterval> intervalAttributes;

    public SearchAttributes() {
        this(new HashSet<>(), new HashSet<>());
    }

    /**
     * Stores both sets by reference; the add methods need them to be mutable, so an unmodifiable
     * set here makes them throw UnsupportedOperationException.
     */
    public SearchAttributes(final Set<SearchAttributeText> textAttributes,
                            final Set<SearchAttributeInterval> intervalAttributes) {
        this.textAttributes = textAttributes;
        this.intervalAttributes = intervalAttributes;
    }

    public Set<SearchAttributeText> getTextAttributes() {
        return textAttributes;
    }
    public Set<SearchAttributeInterval> getIntervalAttributes() {
        return intervalAttributes;
    }

    /**
     * Adding new SearchAttributeText("color") twice keeps one entry, while two color attributes
     * with different values are both kept, since equality also compares values.
     */
    public void addTextAttribute(SearchAttributeText textAttribute) {
        textAttributes.add(textAttribute);
    }

    public void addIntervalAttribute(SearchAttributeInterval intervalAttribute) {
        intervalAttributes.add(intervalAttribute);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SearchAttributes that = (SearchAttributes) o;
        return Objects.equals(textAttributes, that.textAttributes) &&
                Objects.equals(intervalAttributes, that.intervalAttributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(textAttributes, intervalAttributes);
    }

    @Override
    public String toString() {
        return "SearchAttributes{" +
                "textAttributes=" + textAttributes +
                ", intervalAttributes=" + intervalAttributes +
                '}';
    }
}
