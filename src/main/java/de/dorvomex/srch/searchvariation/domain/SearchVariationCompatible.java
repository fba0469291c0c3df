/*
 * Declares the read-only view of a search variation that SearchVariation implements, with plain
 * getters, is-methods for the boolean properties and Optional for the parts that may be absent.
 */
package de.dorvomex.srch.searchvariation.domain;

import java.util.Date;
import java.util.Optional;

public interface SearchVariationCompatible {
  String getId();

  String getProductId();

  String getOfferId();

  String getProduktBasisKlasse();

  String getTitle();

  String getWaaTitle();

  Float getNonSynonymRatioInWaaTitle();

  String getArticleNumber();

  /**
   * In SearchVariation a null brand comes back as Optional.empty(); getSearchBusinessValues and
   * getCustomerReviews behave the same way.
   */
  Optional<SearchBrand> getBrand();

  Long getRetailPrice();

  SearchCategories getCategories();

  String getImageId();

  SearchAttributes getAttributes();

  Float getAvgFreshness();

  SearchSellingPoints getSellingPoints();

  Long getSupplierId();

  Date getOnlineDate();

  String getDetailPageUrl();

  boolean isSale();

  boolean isSustainability();

  Optional<SearchBusinessValues> getSearchBusinessValues();

  SearchAvailability getAvailability();

  SearchFlags getFlags();

  Date getLastModified();

  Date getLastModifiedOfSource();

  boolean isLargeSizePlus();

  Optional<SearchCustomerReviews> getCustomerReviews();

  Double getAvailabilityFraction();

  String getFullColorName();

  boolean isGenerated();

  boolean isTestData();

  boolean isIngestVisible();

  String getRemark();

  SearchProductTypes getProductTypes();
}
