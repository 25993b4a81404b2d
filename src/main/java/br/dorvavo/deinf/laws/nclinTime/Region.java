package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <region> element: its editing commands are addRegion and removeRegion.
 */
public class Region extends NclElement {

	public Region(Node node) {
		super(node);
	}

	public String addRegion(String baseId, String documentId, String regionBaseId, String regionId, String xmlRegion) {
		return comando("addRegion", baseId, documentId, regionBaseId, regionId, xmlRegion);
	}

	public String removeRegion(String baseId, String documentId, String regionId) {
		return comando("removeRegion", baseId, documentId, regionId);
	}
}
