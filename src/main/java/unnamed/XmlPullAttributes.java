/*
 * Presents the attributes of an XmlPullParser's current position through the SAX Attributes
 * interface. Index-based calls read straight from parser, which must be assigned first because no
 * constructor sets it. Lookups by name report not found (-1 or null), and every getType overload
 * returns null.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xmlpull.v1.XmlPullParser;

public final class XmlPullAttributes implements Attributes {
    public XmlPullParser parser;

    @Override // org.xml.sax.Attributes
    public final int getLength() {
        return this.parser.getAttributeCount();
    }

    @Override // org.xml.sax.Attributes
    public final String getLocalName(int i) {
        return this.parser.getAttributeName(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getQName(int i) {
        XmlPullParser xmlPullParser = this.parser;
        String attributeName = xmlPullParser.getAttributeName(i);
        // With no prefix the qualified name is the bare name. Prefix xml with name lang gives
        // xml:lang.
        if (xmlPullParser.getAttributePrefix(i) == null) {
            return attributeName;
        }
        return xmlPullParser.getAttributePrefix(i) + ":" + attributeName;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(int i) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getURI(int i) {
        return this.parser.getAttributeNamespace(i);
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(int i) {
        return this.parser.getAttributeValue(i);
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String str) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String str) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String str) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final int getIndex(String str, String str2) {
        return -1;
    }

    @Override // org.xml.sax.Attributes
    public final String getType(String str, String str2) {
        return null;
    }

    @Override // org.xml.sax.Attributes
    public final String getValue(String str, String str2) {
        return null;
    }
}
