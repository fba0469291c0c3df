import java.io.File;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.Marshaller;

import de.dorvomex.srch.searchvariation.domain.SearchVariation;

/**
 * Reads the SearchVariation XML file named on the command line, prints the record, then writes it
 * back as formatted XML to standard output.
 */
public class ReadSearchVariation {
    public static void main(String[] args) throws Exception {
        JAXBContext context = JAXBContext.newInstance(SearchVariation.class);
        SearchVariation variation = (SearchVariation) context.createUnmarshaller().unmarshal(new File(args[0]));
        System.out.println(variation);

        Marshaller marshaller = context.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
        marshaller.marshal(variation, System.out);
    }
}
