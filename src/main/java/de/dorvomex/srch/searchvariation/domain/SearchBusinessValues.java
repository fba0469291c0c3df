/*
 * Immutable pair of nullable Long totals, units sold and turnover, marshalled by JAXB directly
 * from its fields. Instances come from the no-arg constructor or the of factory, since the
 * two-argument constructor is private.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Objects;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

@XmlAccessorType( XmlAccessType.FIELD )
public class SearchBusinessValues {

    private final Long hisSold;
    private final Long hisTurnover;

    /**
     * Defaults to zero rather than null, so an unmarshalled instance missing both elements reads 0
     * and 0.
     */
    public SearchBusinessValues() {
        this(0L, 0L);
    }

    private SearchBusinessValues(final Long hisSold, final Long hisTurnover) {
        this.hisSold = hisSold;
        this.hisTurnover = hisTurnover;
    }

    /**
     * Arguments are stored as given, nulls included; equals and hashCode tolerate nulls through
     * Objects.
     */
    public static SearchBusinessValues of(final Long unitSold, final Long turnover) {
        return new SearchBusinessValues(unitSold, turnover);
    }

    public Long getHisSold() {
        return hisSold;
    }

    public Long getHisTurnover() {
        return hisTurnover;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final SearchBusinessValues that = (SearchBusinessValues) o;
        return Objects.equals(hisSold, that.hisSold) &&
                Objects.equals(hisTurnover, that.hisTurnover);
    }

    @Override
    public int hashCode() {
        return Objects.hash(hisSold, hisTurnover);
    }

    @Override
    public String toString() {
        return "SearchBusinessValues{" +
                "hisSold=" + hisSold +
                ", hisTurnover=" + hisTurnover +
                '}';
    }
}
