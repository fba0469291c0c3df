/*
 * Checks the search variation record through its builder: a full record read back through the
 * compatible view, the defaults of an empty builder, the copy constructor that swaps the three
 * ids, which fields count for equality, how attribute sets treat duplicates and order, and how
 * flag index keys map to index values. fullRecord is the shared fixture that the XML tests also
 * use, so changing it changes what both test classes expect.
 */
package de.dorvomex.srch.searchvariation.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import org.junit.jupiter.api.Test;

class SearchVariationTest {

    /** A record with every kind of part set; shared with the XML tests. */
    static SearchVariation.Builder fullRecord() {
        SearchAttributes attributes = new SearchAttributes();
        // The approvals (false, true, true) appear in the XML test as searchable false, filterable
        // true, selectable true.
        attributes.addTextAttribute(new SearchAttributeText("color", new HashSet<>(Set.of("blue")), SearchApprovals.ALL_APPROVED));
        attributes.addIntervalAttribute(new SearchAttributeInterval("size", 42, new SearchApprovals(false, true, true)));
        // The brand is given by name and then code, and the first test expects it to equal new
        // SearchBrand with code and then name. The millisecond dates are 2020-01-31T23:00:00Z and
        // 2020-01-02T02:04:05.678Z, which the XML test checks in the written output.
        return SearchVariation.builder()
                .setId("4711-1").setProductId("4711").setOfferId("4711-1-42").setTitle("Trail shoe")
                .setBrand(SearchBrand.of("Acme", "ACM"))
                .addCategory(new SearchCategory("Shoes")).addCategory(new SearchCategory("Running"))
                .setSellingPoints(new HashSet<>(Set.of("waterproof")))
                .setFlags(new HashSet<>(Set.of(SearchVariationFlag.SALE)))
                .setAttributes(attributes)
                .setOnlineDate(new Date(1580511600000L))
                .setLastModified(new Date(1577930645678L))
                .setAvailability(SearchAvailability.AVAILABLE)
                .setSearchBusinessValues(SearchBusinessValues.of(3L, 120L))
                .setCustomerReviews(SearchCustomerReviews.of(4.5, 10))
                .setRemark("imported");
    }

    @Test
    void builderAssemblesARecordReadThroughTheCompatibleView() {
        SearchVariationCompatible variation = fullRecord().build();

        assertEquals("4711-1", variation.getId());
        assertEquals(Optional.of(new SearchBrand("ACM", "Acme")), variation.getBrand());
        Set<SearchCategory> categories = new HashSet<>();
        // Categories are only iterable here, so they are copied into a set to compare them without
        // depending on order.
        variation.getCategories().forEach(categories::add);
        assertEquals(Set.of(new SearchCategory("Shoes"), new SearchCategory("Running")), categories);
        SearchAttributeText text = variation.getAttributes().getTextAttributes().iterator().next();
        assertEquals(Set.of("blue"), text.getAttributeValues());
        assertEquals(42, variation.getAttributes().getIntervalAttributes().iterator().next().getAttributeValue());
        // Business values and reviews come back as Optionals, and orElseThrow fails the test if
        // either part was dropped.
        assertEquals(120L, variation.getSearchBusinessValues().orElseThrow().getHisTurnover());
        assertEquals(10, variation.getCustomerReviews().orElseThrow().getNumberOfReviews());
    }

    @Test
    void emptyBuilderGivesDefaults() {
        SearchVariationCompatible variation = SearchVariation.builder().build();

        // An empty builder still yields a brand, while business values and reviews stay absent and
        // ingest visibility defaults to true.
        assertTrue(variation.getBrand().isPresent());
        assertFalse(variation.getCategories().iterator().hasNext());
        assertTrue(variation.getSellingPoints().getSellingPoints().isEmpty());
        assertTrue(variation.getFlags().getFlags().isEmpty());
        assertTrue(variation.isIngestVisible());
        assertEquals(Optional.empty(), variation.getSearchBusinessValues());
        assertEquals(Optional.empty(), variation.getCustomerReviews());
    }

    @Test
    void copyTakesNewIdsAndKeepsTheRest() {
        SearchVariation.Builder builder = fullRecord();
        // builder.build() runs here, before the setters below change the same builder, so the copy
        // starts from the fixture's ids. The expected record is then the fixture with the three
        // new ids.
        SearchVariation copy = new SearchVariation("4712-1", "4712", "4712-1-42", builder.build());

        assertEquals(builder.setId("4712-1").setProductId("4712").setOfferId("4712-1-42").build(), copy);
    }

    @Test
    void equalsIgnoresRemarkOnly() {
        SearchVariation imported = fullRecord().build();
        SearchVariation edited = fullRecord().setRemark("edited").build();

        // The two records differ only in remark, yet they must be equal and have equal hash codes.
        // A different title makes them unequal.
        assertEquals(imported, edited);
        assertEquals(imported.hashCode(), edited.hashCode());
        assertNotEquals(imported, fullRecord().setTitle("Road shoe").build());
    }

    @Test
    void attributesDropEqualDuplicatesAndOrderByName() {
        SearchAttributes attributes = new SearchAttributes();
        attributes.addTextAttribute(new SearchAttributeText("color", Set.of("blue"), SearchApprovals.ALL_APPROVED));
        // This blue color equals the one before and is dropped, while the red color has the same
        // name but other values and is kept, so two color entries remain. Only names are compared
        // after sorting, so the order of the two color entries is not checked.
        attributes.addTextAttribute(new SearchAttributeText("color", Set.of("blue"), SearchApprovals.ALL_APPROVED));
        attributes.addTextAttribute(new SearchAttributeText("color", Set.of("red"), SearchApprovals.ALL_APPROVED));
        attributes.addTextAttribute(new SearchAttributeText("brand"));
        attributes.addIntervalAttribute(new SearchAttributeInterval("width"));
        attributes.addIntervalAttribute(new SearchAttributeInterval("size", 42, SearchApprovals.ALL_DISAPPROVED));

        List<SearchAttributeText> texts = new ArrayList<>(attributes.getTextAttributes());
        Collections.sort(texts);
        assertEquals(List.of("brand", "color", "color"), texts.stream().map(SearchAttributeText::getName).toList());
        List<SearchAttributeInterval> intervals = new ArrayList<>(attributes.getIntervalAttributes());
        Collections.sort(intervals);
        assertEquals(List.of("size", "width"), intervals.stream().map(SearchAttributeInterval::getName).toList());
    }

    @Test
    void flagIndexValueIsTheKeyWithoutItsPrefix() {
        for (SearchVariationFlag flag : SearchVariationFlag.values()) {
            assertTrue(flag.getIndexKey().startsWith("flag_"), flag.name());
            // Each flag's index value is its index key minus the flag_ prefix, so DELIVERY_24H
            // maps to delivery_24h.
            assertEquals(flag.getIndexKey().substring("flag_".length()), flag.getIndexValue());
        }
        assertEquals("delivery_24h", SearchVariationFlag.DELIVERY_24H.getIndexValue());
    }
}
