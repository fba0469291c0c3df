/*
 * Round-trips search variation records through JAXB. It checks the exact element form written for
 * dates, brand, categories, attributes and flags, and that reading written XML gives an equal
 * record. It also checks that each accepted date form is read, that missing elements keep builder
 * defaults, and that the date adapters reject unreadable input.
 */
package de.dorvomex.srch.searchvariation.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;
import java.text.ParseException;
import java.time.Instant;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.junit.jupiter.api.Test;

import de.dorvomex.srch.searchvariation.domain.adapter.DateAdapter;
import de.dorvomex.srch.searchvariation.domain.adapter.LastModifiedDateTimeAdapter;

class SearchVariationXmlTest {

    private static String write(SearchVariation variation) throws JAXBException {
        StringWriter xml = new StringWriter();
        // A fresh JAXB context is made on every call, and marshalling to a StringWriter gives the
        // whole document for substring checks.
        JAXBContext.newInstance(SearchVariation.class).createMarshaller().marshal(variation, xml);
        return xml.toString();
    }

    private static SearchVariation read(String xml) throws JAXBException {
        return (SearchVariation) JAXBContext.newInstance(SearchVariation.class).createUnmarshaller()
                .unmarshal(new StringReader(xml));
    }

    @Test
    void writesDatesAsInstantsAndPartsAsNestedElements() throws JAXBException {
        String xml = write(SearchVariationTest.fullRecord().build());

        // Each expected fragment is matched as a substring, so element order is checked only
        // within a fragment. Passing xml as the message prints the document on failure.
        assertTrue(xml.contains("<onlineDate>2020-01-31T23:00:00Z</onlineDate>"), xml);
        assertTrue(xml.contains("<lastModified>2020-01-02T02:04:05.678Z</lastModified>"), xml);
        assertTrue(xml.contains("<brand><brandCode>ACM</brandCode><brandName>Acme</brandName></brand>"), xml);
        assertTrue(xml.contains("<category><name>Running</name></category>"), xml);
        assertTrue(xml.contains("<intervalAttribute><name>size</name><intervalvalues><value>42</value></intervalvalues>"
                + "<approvals><searchable>false</searchable><filterable>true</filterable><selectable>true</selectable></approvals>"
                + "</intervalAttribute>"), xml);
        assertTrue(xml.contains("<textvalues><value>blue</value></textvalues>"), xml);
        assertTrue(xml.contains("<flags><flag>SALE</flag></flags>"), xml);
    }

    @Test
    void readsBackWhatItWrote() throws JAXBException {
        SearchVariation original = SearchVariationTest.fullRecord().build();

        // Equality ignores the remark, so this round trip still passes if the remark is lost.
        assertEquals(original, read(write(original)));
    }

    @Test
    void readsEachDateFormAndKeepsBuilderDefaultsForMissingElements() throws JAXBException {
        // Midnight of 01.02.2020 at offset +01:00 is 2020-01-31T23:00:00Z, and both lastModified
        // forms convert 03:04:05 at +01:00 to 02:04:05 UTC, with or without milliseconds.
        SearchVariation variation = read("<searchVariation><id>1</id>"
                + "<onlineDate>01.02.2020</onlineDate>"
                + "<lastModified>2020-01-02T03:04:05.678+01:00</lastModified>"
                + "<lastModifiedOfSource>2020-01-02T03:04:05+01:00</lastModifiedOfSource></searchVariation>");

        // Only the id and the three dates are set here, so every other field read from this sparse
        // XML must match the empty builder's defaults.
        assertEquals(SearchVariation.builder().setId("1")
                .setOnlineDate(Date.from(Instant.parse("2020-01-31T23:00:00Z")))
                .setLastModified(Date.from(Instant.parse("2020-01-02T02:04:05.678Z")))
                .setLastModifiedOfSource(Date.from(Instant.parse("2020-01-02T02:04:05Z")))
                .build(), variation);
    }

    @Test
    void adaptersRejectAnUnreadableDate() {
        // Each adapter is called directly, and a date in a form it does not read must raise
        // ParseException.
        assertThrows(ParseException.class, () -> new DateAdapter().unmarshal("2020/02/01"));
        assertThrows(ParseException.class, () -> new LastModifiedDateTimeAdapter().unmarshal("01.02.2020"));
    }
}
