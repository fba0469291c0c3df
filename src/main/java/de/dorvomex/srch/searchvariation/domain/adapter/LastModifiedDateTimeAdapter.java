/*
 * Converts timestamps for JAXB: unmarshal tries three formats in turn, each failure falling
 * through to the next, and marshal always emits a UTC ISO-8601 instant.
 */
package de.dorvomex.srch.searchvariation.domain.adapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class LastModifiedDateTimeAdapter extends XmlAdapter<String, Date> {

    private DateFormat dateFormatWithMillis;
    private DateFormat dateFormatWithoutMillis;

    public LastModifiedDateTimeAdapter(){
        // The two patterns differ only in the .SSS fraction, so text without milliseconds fails
        // the first and is then tried against the second.
        this.dateFormatWithMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
        this.dateFormatWithoutMillis = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
    }

    @Override
    public Date unmarshal(final String v) throws ParseException {
        try {
            return Date.from(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(v)));
        } catch (DateTimeParseException e){
            try {
                return dateFormatWithMillis.parse(v);
            } catch (ParseException e1) {
                // If this last attempt also fails, its ParseException reaches the caller and the
                // earlier failures are discarded.
                return dateFormatWithoutMillis.parse(v);
            }
        }
    }

    @Override
    public String marshal(final Date v) {
        return DateTimeFormatter.ISO_INSTANT.format(v.toInstant());
    }
}
