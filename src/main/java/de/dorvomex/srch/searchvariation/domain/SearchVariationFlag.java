/*
 * Lists the variation flags, each with an index key built from the shared flag_ prefix plus a
 * lowercase suffix; getIndexValue strips the prefix to return the bare suffix.
 */
package de.dorvomex.srch.searchvariation.domain;

public enum SearchVariationFlag {
  SALE(prefix() + "sale"),
  LARGE_SIZE(prefix() + "large_size"),
  EXCLUDE_SEARCH(prefix() + "exclude_search"),
  EXCLUDE_NAVIGATION(prefix() + "exclude_navigation"),
  /**
   * The suffix omits BOOST: key flag_ranking_modification, index value ranking_modification.
   */
  RANKING_MODIFICATION_BOOST(prefix() + "ranking_modification"),
  RANKING_MODIFICATION_EXCEPTION(prefix() + "ranking_modification_exception"),
  RANKING_MODIFICATION_BURY(prefix() + "ranking_modification_bury"),
  DELIVERY_24H(prefix() + "delivery_24h"),
  AVAILABLE(prefix() + "available"),
  DELAYED(prefix() + "delayed");


  private final String indexKey;

  private static String prefix() { return "flag_"; }

  SearchVariationFlag(String key) {
    this.indexKey = key;
  }

  public String getIndexKey() {
    return indexKey;
  }

  public String getIndexValue() {
    return indexKey.replace(prefix(), "");
  }
}
