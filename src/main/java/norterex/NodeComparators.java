/*
 * Orders comment nodes by creation time, earliest first.
 */
package norterex;

import java.util.Comparator;

class NodeComparators
{
	static final Comparator<CommentNode> DEFAULT = Comparator.comparingLong(node -> node.getComment().getCreated());
}
