/*
 * Converts Date values for JAXB: marshal writes a UTC ISO-8601 instant string, and unmarshal
 * accepts that form or falls back to a day.month.year pattern, read as midnight in Berlin time.
 */
package de.dorvomex.srch.searchvariation.domain.adapter;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.TimeZone;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DateAdapter extends XmlAdapter<String, Date> {

    private static final ZoneId LOCAL_ZONE = ZoneId.of("Europe/Berlin");

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");

    public DateAdapter() {
        // Pins the fallback parse to Berlin time so its result does not depend on the JVM's
        // default zone.
        dateFormat.setTimeZone(TimeZone.getTimeZone(LOCAL_ZONE));
    }

    @Override
    public String marshal(Date v) {
        return DateTimeFormatter.ISO_INSTANT.format(v.toInstant());
    }

    @Override
    public Date unmarshal(String v) throws Exception {
        try {
            return Date.from(Instant.from(DateTimeFormatter.ISO_INSTANT.parse(v)));
        } catch (DateTimeParseException e){
            // Any ParseException from this fallback propagates to the caller.
            return dateFormat.parse(v);
        }
    }
}
