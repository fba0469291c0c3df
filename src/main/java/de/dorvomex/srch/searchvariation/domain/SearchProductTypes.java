/*
 * Wrapper around an ordered list of product type strings, marshalled by JAXB as one productType
 * element per entry. Because it is a list, order and duplicates take part in equality and hashing.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlType( name = "productTypes")
@XmlAccessorType( XmlAccessType.FIELD )
public final class SearchProductTypes {

    @XmlElement( name = "productType")
    private final List<String> productTypes;

    public SearchProductTypes() {
        this(new ArrayList<>());
    }

    public SearchProductTypes(final List<String> productTypes) {
        this.productTypes = productTypes;
    }

    @Override
    public boolean equals(final Object o) {  // Checkstyle:ignore
        // The instanceof check suffices because the class is final and cannot be subclassed; a
        // null list equals only another null list.
        if (o == this) return true;
        if (!(o instanceof SearchProductTypes)) return false;
        final SearchProductTypes other = (SearchProductTypes) o;
        if (productTypes == null ? other.productTypes != null : !productTypes.equals(other.productTypes))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 59 plus the list hash, with 43 used for null: a null list gives 102, and an
        // empty list, whose hash is 1, gives 60.
        final int prime = 59;
        int result = 1;
        result = result * prime + (productTypes == null ? 43 : productTypes.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SearchProductTypes(productTypes=" + this.getProductTypes() + ")";
    }

    public List<String> getProductTypes() {
        return productTypes;
    }
}
