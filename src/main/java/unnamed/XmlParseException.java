/*
 * SAXException for XML parse failures, made from a message with an optional cause exception.
 */
package unnamed;

import org.xml.sax.SAXException;

/**
 * Errore di parsing.
 */
public final class XmlParseException extends SAXException
{
	public XmlParseException ( final String message )
	{
		super(message);
	}

	
	public XmlParseException ( final String message, final Exception e )
	{
		super(message, e);
	}
}
