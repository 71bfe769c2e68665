// Stand-in for libGDX 0.9's XmlReader: parses with the JDK's DOM parser and wraps the elements.
package com.badlogic.gdx.utils;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.badlogic.gdx.files.FileHandle;

public class XmlReader {
	public Element parse(FileHandle file) throws IOException {
		InputStream in = file.read();
		try {
			return new Element(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement());
		} catch (ParserConfigurationException e) {
			throw new IOException("Cannot parse " + file.path() + ": " + e);
		} catch (SAXException e) {
			throw new IOException("Cannot parse " + file.path() + ": " + e);
		} finally {
			in.close();
		}
	}

	public static class Element {
		private final org.w3c.dom.Element node;

		Element(org.w3c.dom.Element node) {
			this.node = node;
		}

		public String getName() {
			return node.getTagName();
		}

		public String getAttribute(String name) {
			// A missing attribute throws IllegalArgumentException here, where libGDX's Element
			// throws GdxRuntimeException.
			if (!node.hasAttribute(name))
				throw new IllegalArgumentException("Element " + getName() + " has no attribute: " + name);
			return node.getAttribute(name);
		}

		// The trimmed text directly inside this element.
		public String getText() {
			StringBuilder text = new StringBuilder();
			for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling())
				if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE)
					text.append(n.getNodeValue());
			return text.toString().trim();
		}

		public int getChildCount() {
			return getChildrenByName(null).size;
		}

		// Direct child elements with that name (every child element for null), in document order.
		public Array<Element> getChildrenByName(String name) {
			Array<Element> result = new Array<Element>();
			NodeList nodes = node.getChildNodes();
			for (int i = 0; i < nodes.getLength(); i++) {
				Node n = nodes.item(i);
				if (n.getNodeType() == Node.ELEMENT_NODE && (name == null || name.equals(n.getNodeName())))
					result.add(new Element((org.w3c.dom.Element) n));
			}
			return result;
		}

		public Element getChildByName(String name) {
			Array<Element> children = getChildrenByName(name);
			return children.size == 0 ? null : children.get(0);
		}
	}
}
