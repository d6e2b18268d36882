/*
 * Pull request: its head commit, its own ref name and its source branch.
 */
package norterex;

record PullRequest(CommitId headId, RefName refName, RefName branch)
{
	CommitId getHeadId() {
		return headId;
	}

	RefName getRefName() {
		return refName;
	}

	RefName getBranch() {
		return branch;
	}
}
