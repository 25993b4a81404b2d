/*
 * Neither method reads the stored node: each only passes its arguments to the inherited comando,
 * so the line depends on the arguments alone.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <connectorBase> element: its editing commands are addConnectorBase and
 * removeConnectorBase.
 */
public class ConnectorBase extends NclElement {

	public ConnectorBase(Node node) {
		super(node);
	}

	public String addConnectorBase(String baseId, String documentId, String xmlConnectorBase) {
		return comando("addConnectorBase", baseId, documentId, xmlConnectorBase);
	}

	public String removeConnectorBase(String baseId, String documentId, String connectorBaseId) {
		// With baseID, doc and cb this yields removeConnectorBase(baseID,doc,cb).
		return comando("removeConnectorBase", baseId, documentId, connectorBaseId);
	}
}
