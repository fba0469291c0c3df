/*
 * Marker interface declaring no methods, so implementing it adds no obligations.
 */
package de.dorvomex.srch.searchvariation.domain;

public interface FeedOutput {
}
