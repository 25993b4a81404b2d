package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <importNCL> element: its editing commands are addImportNCL and removeImportNCL.
 */
public class ImportNcl extends NclElement {

	public ImportNcl(Node node) {
		super(node);
	}

	public String addImportNcl(String baseId, String documentId, String xmlImportNCL) {
		return comando("addImportNCL", baseId, documentId, xmlImportNCL);
	}

	public String removeImportNcl(String baseId, String documentId, String importNclId) {
		return comando("removeImportNCL", baseId, documentId, importNclId);
	}
}
