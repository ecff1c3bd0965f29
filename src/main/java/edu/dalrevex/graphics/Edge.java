/*
 * Undirected edge between two vertex indices. The constructor orders the ends so (5,3) and (3,5)
 * get equal fields, and the hash is computed once from the string "3.5".
 */
package edu.dalrevex.graphics;

public class Edge {
	int start, end, hashValue;
	
	public Edge(int start, int end) {
		this.start = start < end ? start : end;
		this.end = start < end ? end : start;
		this.hashValue = ((this.start + "." + this.end).hashCode());
	}
	
	@Override
	public int hashCode() {
		return hashValue;
	}
	
	@Override
	public boolean equals(Object o) {
		if (o instanceof Edge) {
			return ((Edge)o).start == start && ((Edge)o).end == end ||
			((Edge)o).start == end && ((Edge)o).end == start;
		}
		return false;
	}
}
