package norterex;

import java.util.ArrayList;
import java.util.List;

class InlineCommentNode extends CommentNode
{
	final List<InlineCommentNode> children = new ArrayList<>();

	InlineCommentNode(BitbucketComment comment, String commit, LoadMode heavyweight) {
		super(comment, commit, heavyweight);
	}

	void addChild(InlineCommentNode child) {
		children.add(child);
	}
}
