/*
 * Inline-comment node that keeps its replies as children; its string form nests them, so a root
 * with one reply prints root[reply[]].
 */
package norterex;

import java.util.ArrayList;
import java.util.List;

class InlineCommentNode extends CommentNode
{
	final List children = new ArrayList<>();

	InlineCommentNode(BitbucketComment comment, String commit, LoadMode loadMode) {
		super(comment, commit, loadMode);
	}

	void addChild(InlineCommentNode child) {
		children.add(child);
	}

	@Override
	public String toString() {
		return comment.text + children;
	}
}
