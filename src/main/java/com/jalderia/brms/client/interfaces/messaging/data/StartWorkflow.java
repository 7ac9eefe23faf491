package com.jalderia.brms.client.interfaces.messaging.data;

import java.io.Serializable;
import java.util.List;

/**
 * POJO for starting a workflow. It holds the data required for starting a
 * workflow.
 *
 */
public class StartWorkflow implements Serializable {
	/**
	 * Fixed serialVersionUID; changing fields incompatibly needs a new value so old serialized
	 * forms are rejected.
	 */
	private static final long serialVersionUID = 6622037269745008153L;

	/**
	 * Name to identify the submitted workflow
	 */
	private String workflowName;

	/**
	 * Id of the specification of the domain
	 */
	private String specId;

	/**
	 * Revision of the specification
	 */
	private String specRev;

	/**
	 * requestor userId
	 */
	private String requestor;

	/**
	 * specific state of the workflow
	 */
	private String state;

	/**
	 * if at least one review user given
	 */
	private List<BasicProcessData> reviewList;

	/**
	 * if at least one approver given
	 */
	private List<BasicModuleProcessData> approverList;

	/**
	 * if at least one setup user given
	 */
	private List<BasicModuleProcessDataSetup> setupList;

	/**
	 * get the name of the workflow
	 * 
	 * @return
	 */
	public String getWorkflowName() {
		return workflowName;
	}

	/**
	 * set the name of the Workflow
	 * 
	 * @param workflowName
	 */
	public void setWorkflowName(String workflowName) {
		this.workflowName = workflowName;
	}

	/**
	 * get the specification id
	 * 
	 * @return
	 */
	public String getSpecId() {
		return specId;
	}

	/**
	 * set the specification id
	 * 
	 * @param specId
	 */
	public void setSpecId(String specId) {
		this.specId = specId;
	}

	/**
	 * get the specification revision
	 * 
	 * @return
	 */
	public String getSpecRev() {
		return specRev;
	}

	/**
	 * set the specification revision
	 * 
	 * @param specRev
	 */
	public void setSpecRev(String specRev) {
		this.specRev = specRev;
	}

	public String getRequestor() {
		return requestor;
	}

	public void setRequestor(String requestor) {
		this.requestor = requestor;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public List<BasicProcessData> getReviewList() {
		return reviewList;
	}

	public void setReviewList(List<BasicProcessData> reviewList) {
		this.reviewList = reviewList;
	}

	public List<BasicModuleProcessData> getApproverList() {
		return approverList;
	}

	public void setApproverList(List<BasicModuleProcessData> approverList) {
		this.approverList = approverList;
	}

	public List<BasicModuleProcessDataSetup> getSetupList() {
		return setupList;
	}

	public void setSetupList(List<BasicModuleProcessDataSetup> setupList) {
		this.setupList = setupList;
	}

	@Override
	public String toString() {
		// Null fields print as "null", and the lists print through their elements' toString.
		return "WF_ID: " + workflowName + ", Spec: " + specId + "/" + specRev + ", Req: " + requestor + ", State: "
				+ state + ", Review: " + reviewList + ", Approve: " + approverList + ", Setup: " + setupList;
	}
}
