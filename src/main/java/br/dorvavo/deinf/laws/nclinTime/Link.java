package br.dorvavo.deinf.laws.nclinTime;

import org.w3c.dom.Node;

/**
 * The NCL <link> element: its editing commands are addLink and removeLink.
 */
public class Link extends NclElement {

	public Link(Node node) {
		super(node);
	}

	public String addLink(String baseId, String documentId, String compositeId, String xmlLink) {
		return comando("addLink", baseId, documentId, compositeId, xmlLink);
	}

	public String removeLink(String baseId, String documentId, String compositeId, String linkId) {
		return comando("removeLink", baseId, documentId, compositeId, linkId);
	}
}
