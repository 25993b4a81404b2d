package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <port> element, an interface: its editing commands are addInterface and removeInterface.
 */
public class Port extends NclElement {

	public Port(Node node) {
		super(node);
	}

	public String addPort(String baseId, String documentId, String nodeId, String xmlInterface) {
		return comando("addInterface", baseId, documentId, nodeId, xmlInterface);
	}

	public String removePort(String baseId, String documentId, String nodeId, String interfaceId) {
		return comando("removeInterface", baseId, documentId, nodeId, interfaceId);
	}
}
