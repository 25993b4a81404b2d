/*
 * Both methods ignore the wrapped node and hand their three arguments straight to the inherited
 * comando, which joins them with commas.
 */
package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <descriptorBase> element: its editing commands are addDescriptorBase and
 * removeDescriptorBase.
 */
public class DescriptorBase extends NclElement {

	public DescriptorBase(Node node) {
		super(node);
	}

	public String addDescriptorBase(String baseId, String documentId, String xmlDescriptorBase) {
		// For example baseID, doc and descriptorBase0.xml give
		// addDescriptorBase(baseID,doc,descriptorBase0.xml).
		return comando("addDescriptorBase", baseId, documentId, xmlDescriptorBase);
	}

	public String removeDescriptorBase(String baseId, String documentId, String descriptorBaseId) {
		return comando("removeDescriptorBase", baseId, documentId, descriptorBaseId);
	}
}
