/*
 * Lists three availability states: available, delayed and sold out.
 */
package de.dorvomex.srch.searchvariation.domain;

@SuppressWarnings( "unused" )
public enum SearchAvailability {
    AVAILABLE, DELAYED, SOLDOUT
}
