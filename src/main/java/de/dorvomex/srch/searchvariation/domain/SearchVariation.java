/*
 * Holds one search variation in final fields and maps it to XML through JAXB. Instances come from
 * Builder: its setters collect mutable state, and build() passes that state to the private
 * constructor. The constructor wraps the raw category, selling-point and flag sets in
 * SearchCategories, SearchSellingPoints and SearchFlags. The public no-arg constructor runs the
 * same path on an empty builder. The four-argument constructor clones another variation under a
 * new id, product id and offer id. Reads go through the SearchVariationCompatible getters, where
 * three optional parts come back wrapped in Optional.
 */
package de.dorvomex.srch.searchvariation.domain;

import de.dorvomex.srch.searchvariation.domain.adapter.DateAdapter;
import de.dorvomex.srch.searchvariation.domain.adapter.LastModifiedDateTimeAdapter;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * With FIELD access, JAXB binds every non-static, non-transient field, private ones included,
 * rather than the getters. Adding a field here therefore adds an element to the XML output unless
 * it is marked XmlTransient.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.FIELD)
public class SearchVariation implements FeedOutput, SearchVariationCompatible {
  /**
   * Taken from the builder or, in the copy constructor, from the caller; never copied from the
   * other variation.
   */
  private final String id;
  private final String title;
  private final String waaTitle;
  /**
   * Compared in equals but left out of hashCode, so two variations differing only here share a
   * hash.
   */
  private final Float nonSynonymRatioInWaaTitle;
  private final String articleNumber;
  private final String productId;
  private final String offerId;
  private final String produktBasisKlasse;
  private final String imageId;
  private final String detailPageUrl;
  private final Long supplierId;
  private final Long retailPrice;
  /**
   * JAXB names the element after the field, so this is written as isSale, and isSustainability
   * likewise.
   */
  private final boolean isSale;
  private final boolean isSustainability;
  /**
   * Non-null by default because the builder starts with an empty SearchBrand. It is null only
   * after setBrand(null), which getBrand reports as Optional.empty().
   */
  private final SearchBrand brand;
  private final SearchCategories categories;
  private final SearchSellingPoints sellingPoints;
  /**
   * onlineDate goes through DateAdapter, while the two modification times below share
   * LastModifiedDateTimeAdapter. Changing either adapter changes the XML form of only its own
   * fields.
   */
  @XmlJavaTypeAdapter(DateAdapter.class)
  private final Date onlineDate;
  @XmlJavaTypeAdapter(LastModifiedDateTimeAdapter.class)
  private final Date lastModified;
  @XmlJavaTypeAdapter(LastModifiedDateTimeAdapter.class)
  private final Date lastModifiedOfSource;
  /**
   * Null unless the builder set it; getSearchBusinessValues wraps it in Optional.
   */
  private final SearchBusinessValues searchBusinessValues;
  /**
   * Compared with == in equals, unlike the other object fields, which use Objects.equals.
   */
  private final SearchAvailability availability;
  private final Double availabilityFraction;
  private final SearchFlags flags;
  private final SearchAttributes attributes;
  private final Float avgFreshness;
  private final boolean largeSizePlus;
  private final SearchCustomerReviews customerReviews;
  private final String fullColorName;
  /**
   * generated, testData and ingestVisible take part in equals but not in hashCode.
   */
  private final boolean generated;
  private final boolean testData;
  private final boolean ingestVisible;
  /**
   * Printed by toString but left out of both equals and hashCode, so variations that differ only
   * in remark are equal.
   */
  private final String remark;
  private final SearchProductTypes productTypes;

  /**
   * JAXB support requires a constructor without arguments
   */
  public SearchVariation() {
    // Builder defaults apply: empty brand, attributes, categories, selling points and flags,
    // ingestVisible true, and every other field null or false.
    this(builder());
  }

  /**
   * Each builder value is read once, so later builder calls never change this object. Reference
   * fields such as brand, attributes and the dates are the very instances the builder held, not
   * copies.
   */
  private SearchVariation(Builder builder) {
    productId = builder.productId;
    offerId = builder.offerId;
    produktBasisKlasse = builder.produktBasisKlasse;
    title = builder.title;
    waaTitle = builder.waaTitle;
    nonSynonymRatioInWaaTitle = builder.nonSynonymRatioInWaaTitle;
    brand = builder.brand;
    retailPrice = builder.retailPrice;
    isSale = builder.isSale;
    isSustainability = builder.isSustainability;
    // The raw set becomes a SearchCategories here. After setCategories(null), the wrapper receives
    // null.
    categories = new SearchCategories(builder.categories);
    imageId = builder.imageId;
    attributes = builder.attributes;
    sellingPoints = new SearchSellingPoints(builder.sellingPoints);
    supplierId = builder.supplierId;
    articleNumber = builder.articleNumber;
    onlineDate = builder.onlineDate;
    lastModifiedOfSource = builder.lastModifiedOfSource;
    detailPageUrl = builder.detailPageUrl;
    availability = builder.availability;
    searchBusinessValues = builder.searchBusinessValues;
    flags = new SearchFlags(builder.flags);
    id = builder.id;
    lastModified = builder.lastModified;
    avgFreshness = builder.avgFreshness;
    largeSizePlus = builder.largeSizePlus;
    customerReviews = builder.customerReviews;
    availabilityFraction = builder.availabilityFraction;
    fullColorName = builder.fullColorName;
    generated = builder.generated;
    testData = builder.testData;
    ingestVisible = builder.ingestVisible;
    remark = builder.remark;
    productTypes = builder.searchProductTypes;
  }

  /**
   * Copies every field of other except id, productId and offerId, which come from the arguments.
   * Reference fields, including the categories, selling-points and flags wrappers, are shared with
   * other rather than rebuilt, so any mutation they allow shows in both objects. A null other
   * throws NullPointerException on the first field read.
   */
  public SearchVariation(String id, String productId, String offerId, SearchVariation other) {
    this.productId = productId;
    this.offerId = offerId;
    this.produktBasisKlasse = other.produktBasisKlasse;
    this.title = other.title;
    this.waaTitle = other.waaTitle;
    this.nonSynonymRatioInWaaTitle = other.nonSynonymRatioInWaaTitle;
    this.brand = other.brand;
    this.retailPrice = other.retailPrice;
    this.isSale = other.isSale;
    this.isSustainability = other.isSustainability;
    this.categories = other.categories;
    this.imageId = other.imageId;
    this.attributes = other.attributes;
    this.sellingPoints = other.sellingPoints;
    this.supplierId = other.supplierId;
    this.articleNumber = other.articleNumber;
    this.onlineDate = other.onlineDate;
    this.lastModifiedOfSource = other.lastModifiedOfSource;
    this.detailPageUrl = other.detailPageUrl;
    this.availability = other.availability;
    this.searchBusinessValues = other.searchBusinessValues;
    this.flags = other.flags;
    this.id = id;
    this.lastModified = other.lastModified;
    this.avgFreshness = other.avgFreshness;
    this.largeSizePlus = other.largeSizePlus;
    this.customerReviews = other.customerReviews;
    this.availabilityFraction = other.availabilityFraction;
    this.fullColorName = other.fullColorName;
    this.generated = other.generated;
    this.testData = other.testData;
    this.remark = other.remark;
    this.ingestVisible = other.ingestVisible;
    this.productTypes = other.productTypes;
  }

  /**
   * Each call returns a fresh builder with its own default sets, so two builders never share
   * collections.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getProductId() {
    return productId;
  }

  @Override
  public String getOfferId() {
    return offerId;
  }

  @Override
  public String getProduktBasisKlasse() {
    return produktBasisKlasse;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getWaaTitle() {
    return waaTitle;
  }

  @Override
  public Float getNonSynonymRatioInWaaTitle() {
    return nonSynonymRatioInWaaTitle;
  }

  @Override
  public String getArticleNumber() {
    return articleNumber;
  }

  @Override
  public Optional<SearchBrand> getBrand() {
    // Optional.ofNullable turns a null brand into Optional.empty(); the business values and
    // customer reviews getters below work the same way.
    return Optional.ofNullable(brand);
  }

  @Override
  public Long getRetailPrice() {
    return retailPrice;
  }

  @Override
  public SearchCategories getCategories() {
    return categories;
  }

  @Override
  public String getImageId() {
    return imageId;
  }

  @Override
  public SearchAttributes getAttributes() {
    return attributes;
  }

  @Override
  public Float getAvgFreshness() {
    return avgFreshness;
  }

  @Override
  public SearchSellingPoints getSellingPoints() {
    return sellingPoints;
  }

  @Override
  public Long getSupplierId() {
    return supplierId;
  }

  @Override
  public Date getOnlineDate() {
    return onlineDate;
  }

  @Override
  public String getDetailPageUrl() {
    return detailPageUrl;
  }

  @Override
  public boolean isSale() {
    return isSale;
  }

  @Override
  public boolean isSustainability() {
    return isSustainability;
  }

  @Override
  public Optional<SearchBusinessValues> getSearchBusinessValues() {
    return Optional.ofNullable(searchBusinessValues);
  }

  @Override
  public SearchAvailability getAvailability() {
    return availability;
  }

  @Override
  public SearchFlags getFlags() {
    return flags;
  }

  @Override
  public Date getLastModified() {
    // Returns the stored Date itself, and java.util.Date is mutable, so a caller that changes it
    // changes this variation.
    return lastModified;
  }

  @Override
  public Date getLastModifiedOfSource() {
    return lastModifiedOfSource;
  }

  @Override
  public boolean isLargeSizePlus() {
    return largeSizePlus;
  }

  @Override
  public Optional<SearchCustomerReviews> getCustomerReviews() {
    return Optional.ofNullable(customerReviews);
  }

  @Override
  public Double getAvailabilityFraction() {
    return this.availabilityFraction;
  }

  @Override
  public String getFullColorName() {
    return fullColorName;
  }

  @Override
  public boolean isGenerated() {
    return generated;
  }

  @Override
  public boolean isTestData() {
    return testData;
  }

  @Override
  public boolean isIngestVisible() {
    return ingestVisible;
  }

  @Override
  public String getRemark() {
    return remark;
  }

  @Override
  public SearchProductTypes getProductTypes() {
    return productTypes;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // getClass() rather than instanceof: a subclass instance is never equal to a plain
    // SearchVariation, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) return false;
    SearchVariation that = (SearchVariation) o;
    // Float and Double fields go through their boxed equals, so NaN equals NaN while 0.0f and
    // -0.0f differ.
    return isSale == that.isSale &&
        isSustainability == that.isSustainability &&
        largeSizePlus == that.largeSizePlus &&
        Objects.equals(id, that.id) &&
        Objects.equals(title, that.title) &&
        Objects.equals(waaTitle, that.waaTitle) &&
        Objects.equals(nonSynonymRatioInWaaTitle, that.nonSynonymRatioInWaaTitle) &&
        Objects.equals(articleNumber, that.articleNumber) &&
        Objects.equals(productId, that.productId) &&
        Objects.equals(offerId, that.offerId) &&
        Objects.equals(produktBasisKlasse, that.produktBasisKlasse) &&
        Objects.equals(imageId, that.imageId) &&
        Objects.equals(detailPageUrl, that.detailPageUrl) &&
        Objects.equals(supplierId, that.supplierId) &&
        Objects.equals(retailPrice, that.retailPrice) &&
        Objects.equals(brand, that.brand) &&
        Objects.equals(categories, that.categories) &&
        Objects.equals(sellingPoints, that.sellingPoints) &&
        Objects.equals(onlineDate, that.onlineDate) &&
        Objects.equals(lastModified, that.lastModified) &&
        Objects.equals(lastModifiedOfSource, that.lastModifiedOfSource) &&
        Objects.equals(searchBusinessValues, that.searchBusinessValues) &&
        availability == that.availability &&
        Objects.equals(availabilityFraction, that.availabilityFraction) &&
        Objects.equals(flags, that.flags) &&
        Objects.equals(attributes, that.attributes) &&
        Objects.equals(avgFreshness, that.avgFreshness) &&
        Objects.equals(customerReviews, that.customerReviews) &&
        Objects.equals(fullColorName, that.fullColorName) &&
        generated == that.generated &&
        testData == that.testData &&
        ingestVisible == that.ingestVisible &&
        Objects.equals(productTypes, that.productTypes);
  }

  @Override
  public int hashCode() {
    // Hashes a subset of the fields compared in equals, omitting nonSynonymRatioInWaaTitle,
    // generated, testData and ingestVisible, with remark in neither. Equal objects therefore still
    // hash alike. Any field added here must also be compared in equals.
    return Objects.hash(id, title, waaTitle, articleNumber, productId, offerId, produktBasisKlasse, imageId, detailPageUrl, supplierId, retailPrice,
        isSale, isSustainability, brand, categories, sellingPoints, onlineDate, lastModified, lastModifiedOfSource, searchBusinessValues, availability,
        availabilityFraction, flags, attributes, avgFreshness, largeSizePlus, customerReviews, fullColorName, productTypes
    );
  }

  @Override
  public String toString() {
    // String fields and productTypes are wrapped in single quotes; nested objects print through
    // their own toString.
    return "SearchVariation{" +
        "id='" + id + '\'' +
        ", title='" + title + '\'' +
        ", waaTitle='" + waaTitle + '\'' +
        ", nonSynonymRatioInWaaTitle=" + nonSynonymRatioInWaaTitle +
        ", articleNumber='" + articleNumber + '\'' +
        ", productId='" + productId + '\'' +
        ", offerId='" + offerId + '\'' +
        ", produktBasisKlasse='" + produktBasisKlasse + '\'' +
        ", imageId='" + imageId + '\'' +
        ", detailPageUrl='" + detailPageUrl + '\'' +
        ", supplierId=" + supplierId +
        ", retailPrice=" + retailPrice +
        ", isSale=" + isSale +
        ", isSustainability=" + isSustainability +
        ", brand=" + brand +
        ", categories=" + categories +
        ", sellingPoints=" + sellingPoints +
        ", onlineDate=" + onlineDate +
        ", lastModified=" + lastModified +
        ", lastModifiedOfSource=" + lastModifiedOfSource +
        ", searchBusinessValues=" + searchBusinessValues +
        ", availability=" + availability +
        ", availabilityFraction=" + availabilityFraction +
        ", flags=" + flags +
        ", attributes=" + attributes +
        ", avgFreshness=" + avgFreshness +
        ", largeSizePlus=" + largeSizePlus +
        ", customerReviews=" + customerReviews +
        ", fullColorName='" + fullColorName + '\'' +
        ", generated=" + generated +
        ", testData=" + testData +
        ", ingestVisible=" + ingestVisible +
        ", remark='" + remark + '\'' +
        ", productTypes='" + productTypes + '\'' +
        '}';
  }

  /**
   * Mutable accumulator whose setters return this for chaining, with later calls overwriting
   * earlier ones. build() may be called repeatedly, each time producing a new variation from the
   * current state.
   */
  public static class Builder {
    private String productId;
    private String offerId;
    private String produktBasisKlasse;
    private String title;

    private String waaTitle;
    private Float nonSynonymRatioInWaaTitle;

    private String articleNumber;
    /**
     * Starts as an empty brand, so a variation built without setBrand still reports a present
     * Optional from getBrand.
     */
    private SearchBrand brand = new SearchBrand();
    private Long retailPrice;
    /**
     * Starts empty rather than null, so addCategory and the SearchCategories wrapper get a set
     * even when no categories were given.
     */
    private Set<SearchCategory> categories = new HashSet<>();
    private String imageId;
    /**
     * Defaults to an empty SearchAttributes, so getAttributes is non-null unless
     * setAttributes(null) was called.
     */
    private SearchAttributes attributes = new SearchAttributes();
    private Set<String> sellingPoints = new HashSet<>();
    private Long supplierId;
    private Date onlineDate;
    private Date lastModifiedOfSource;
    private String detailPageUrl;
    private boolean isSale;
    private boolean isSustainability;
    private SearchBusinessValues searchBusinessValues;
    private SearchAvailability availability;
    private Set<SearchVariationFlag> flags = new HashSet<>();
    private String id;
    private Date lastModified;
    private Float avgFreshness;
    private boolean largeSizePlus;
    private SearchCustomerReviews customerReviews;
    private Double availabilityFraction;
    private String fullColorName;
    private boolean generated;
    private boolean testData;
    /**
     * The only boolean defaulting to true; generated, testData, isSale and the rest start false.
     */
    private boolean ingestVisible = true;
    private String remark;
    private SearchProductTypes searchProductTypes;

    public Builder setId(String id) {
      this.id = id;
      return this;
    }

    public Builder setAvailabilityFraction(Double availabilityFraction) {
      this.availabilityFraction = availabilityFraction;
      return this;
    }

    public Builder setProductId(String productId) {
      this.productId = productId;
      return this;
    }

    public Builder setOfferId(String offerId) {
      this.offerId = offerId;
      return this;
    }

    public Builder setProduktBasisKlasse(String produktBasisKlasse) {
      this.produktBasisKlasse = produktBasisKlasse;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public Builder setWaaTitle(String waaTitle) {
      this.waaTitle = waaTitle;
      return this;
    }

    public Builder setNonSynonymRatioInWaaTitle(Float nonSynonymRatioInWaaTitle) {
      this.nonSynonymRatioInWaaTitle = nonSynonymRatioInWaaTitle;
      return this;
    }

    public Builder setArticleNumber(String articleNumber) {
      this.articleNumber = articleNumber;
      return this;
    }

    public Builder setBrand(SearchBrand brand) {
      this.brand = brand;
      return this;
    }

    public Builder setRetailPrice(Long retailPrice) {
      this.retailPrice = retailPrice;
      return this;
    }

    /**
     * Stores the caller's set itself, not a copy. Changing that set before build() changes the
     * result, and addCategory on this builder writes into the caller's set.
     */
    public Builder setCategories(Set<SearchCategory> categories) {
      this.categories = categories;
      return this;
    }

    public Builder addCategory(SearchCategory category) {
      // Recreates the set only after setCategories(null).
      if (this.categories == null) {
        this.categories = new HashSet<>();
      }
      // HashSet semantics: adding a category equal to one already present leaves the set
      // unchanged.
      this.categories.add(category);
      return this;
    }

    public Builder setImageId(String imageId) {
      this.imageId = imageId;
      return this;
    }

    public Builder setAttributes(SearchAttributes attributes) {
      this.attributes = attributes;
      return this;
    }

    /**
     * Like setCategories, keeps the given set itself; passing null hands null to the
     * SearchSellingPoints constructor.
     */
    public Builder setSellingPoints(Set<String> sellingPoints) {
      this.sellingPoints = sellingPoints;
      return this;
    }

    public Builder setSupplierId(Long supplierId) {
      this.supplierId = supplierId;
      return this;
    }

    public Builder setOnlineDate(Date onlineDate) {
      this.onlineDate = onlineDate;
      return this;
    }

    public Builder setLastModifiedOfSource(Date lastModifiedOfSource) {
      this.lastModifiedOfSource = lastModifiedOfSource;
      return this;
    }

    public Builder setDetailPageUrl(String detailPageUrl) {
      this.detailPageUrl = detailPageUrl;
      return this;
    }

    public Builder setSale(boolean isSale) {
      this.isSale = isSale;
      return this;
    }

    public Builder setSustainability(boolean isSustainability) {
      this.isSustainability = isSustainability;
      return this;
    }

    public Builder setAvailability(SearchAvailability availability) {
      this.availability = availability;
      return this;
    }

    /**
     * Keeps the given set itself, which the private constructor wraps in a new SearchFlags on each
     * build().
     */
    public Builder setFlags(Set<SearchVariationFlag> flags) {
      this.flags = flags;
      return this;
    }

    public Builder setLastModified(Date lastModified) {
      this.lastModified = lastModified;
      return this;
    }

    public Builder setAvgFreshness(Float freshness) {
      this.avgFreshness = freshness;
      return this;
    }

    public Builder setCustomerReviews(SearchCustomerReviews customerReviews) {
      this.customerReviews = customerReviews;
      return this;
    }

    public Builder setLargeSizePlus(boolean largeSizePlus) {
      this.largeSizePlus = largeSizePlus;
      return this;
    }

    public Builder setFullColorName(String fullColorName) {
      this.fullColorName = fullColorName;
      return this;
    }

    public Builder setSearchBusinessValues(SearchBusinessValues searchBusinessValues) {
      this.searchBusinessValues = searchBusinessValues;
      return this;
    }

    public Builder setGenerated(boolean generated) {
      this.generated = generated;
      return this;
    }

    public Builder setTestData(boolean testData) {
      this.testData = testData;
      return this;
    }

    public Builder setIngestVisible(boolean ingestVisible) {
      this.ingestVisible = ingestVisible;
      return this;
    }

    public Builder setRemark(String remark) {
      this.remark = remark;
      return this;
    }

    /**
     * Writes searchProductTypes, which the private constructor copies into the productTypes field.
     */
    public Builder setProductTypes(SearchProductTypes searchProductTypes) {
      this.searchProductTypes = searchProductTypes;
      return this;
    }

    /**
     * The builder stays usable afterwards, and every variation built from it shares its brand,
     * attributes and other reference values.
     */
    public SearchVariation build() {
      return new SearchVariation(this);
    }
  }

}
