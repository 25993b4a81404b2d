package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <descriptor> element: its editing commands are addDescriptor and removeDescriptor.
 */
public class Descriptor extends NclElement {

	public Descriptor(Node node) {
		super(node);
	}

	public String addDescriptor(String baseId, String documentId, String xmlDescriptor) {
		return comando("addDescriptor", baseId, documentId, xmlDescriptor);
	}

	public String removeDescriptor(String baseId, String documentId, String descriptorId) {
		return comando("removeDescriptor", baseId, documentId, descriptorId);
	}
}
