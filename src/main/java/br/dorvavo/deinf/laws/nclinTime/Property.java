/*
 * Adding and removing use the generic interface commands, keyed by the owning node's id, while
 * setPropertyValue sends only the property id and its new value, with no XML file.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <property> element, an interface: its editing commands are addInterface and
 * removeInterface, and setPropertyValue.
 */
public class Property extends NclElement {

	public Property(Node node) {
		super(node);
	}

	public String addProperty(String baseId, String documentId, String nodeId, String xmlInterface) {
		return comando("addInterface", baseId, documentId, nodeId, xmlInterface);
	}

	public String removeProperty(String baseId, String documentId, String nodeId, String interfaceId) {
		return comando("removeInterface", baseId, documentId, nodeId, interfaceId);
	}

	public String setPropertyValue(String baseId, String documentId, String nodeId, String propertyId, String value) {
		// The five arguments appear in this order, as in
		// setPropertyValue(baseID,doc,video,top,50), the line the tests expect when only a
		// property's value changes.
		return comando("setPropertyValue", baseId, documentId, nodeId, propertyId, value);
	}
}
