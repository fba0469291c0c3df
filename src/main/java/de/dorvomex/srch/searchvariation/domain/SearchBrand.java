/*
 * Mutable brand pair of code and name; with no accessor annotation, JAXB maps it through the
 * public getter and setter pairs. Equality and hashing use both values, so calling a setter on an
 * instance already in a hash set changes its hash and hides it from lookups.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlType;

@SuppressWarnings( "ALL" )
@XmlType( name = "brand")
public final class SearchBrand {

    private String brandCode;
    private String brandName;

    public String getBrandCode() {
        return brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

     /* ##### Required for deserialization  ##### */
    public SearchBrand() { }

    public SearchBrand(final String brandCode, final String brandName) {
        this.brandCode = brandCode;
        this.brandName = brandName;
    }

    @SuppressWarnings( "unused" )
    public void setBrandName(final String brandName) { this.brandName = brandName; }

    @SuppressWarnings("unused")
    public void setBrandCode(final String brandCode) {
        this.brandCode = brandCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchBrand brand = (SearchBrand) o;
        return Objects.equals(getBrandCode(), brand.getBrandCode()) &&
                Objects.equals(getBrandName(), brand.getBrandName());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getBrandCode(), getBrandName());
    }

    @Override
    public String toString() {
        return "SearchBrand{" +
                "brandCode='" + brandCode + '\'' +
                ", brandName='" + brandName + '\'' +
                '}';
    }

    /**
     * Takes the name first but passes the code first to the constructor: of("Alpha", "A1") yields
     * brandCode "A1" and brandName "Alpha".
     */
    public static SearchBrand of(final String brandName, final String brandCode) {
        return new SearchBrand(brandCode, brandName);
    }

}
