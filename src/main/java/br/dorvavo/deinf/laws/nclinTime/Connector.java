package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <connector> element: its editing commands are addConnector and removeConnector.
 */
public class Connector extends NclElement {

	public Connector(Node node) {
		super(node);
	}

	public String addConnector(String baseId, String documentId, String xmlConnector) {
		return comando("addConnector", baseId, documentId, xmlConnector);
	}

	public String removeConnector(String baseId, String documentId, String connectorId) {
		return comando("removeConnector", baseId, documentId, connectorId);
	}
}
