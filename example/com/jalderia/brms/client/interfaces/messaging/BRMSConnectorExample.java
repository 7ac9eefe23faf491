/*
 * Walks one workflow through the connector from start to deletion, printing each result. It starts
 * a "change" workflow with two reviewers, one approver and one setup entry. It then claims,
 * releases and completes the first review task, signals the instance and deletes it. Each step
 * depends on the one before: a task must be claimed by the same user before it can be released or
 * completed. The instance id is read back from the connector rather than assumed.
 */
package com.jalderia.brms.client.interfaces.messaging;

import com.jalderia.brms.client.interfaces.messaging.data.BasicModuleProcessData;
import com.jalderia.brms.client.interfaces.messaging.data.BasicModuleProcessDataSetup;
import com.jalderia.brms.client.interfaces.messaging.data.BasicProcessData;
import com.jalderia.brms.client.interfaces.messaging.data.CompleteTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskListResult;
import com.jalderia.brms.client.interfaces.messaging.data.StartWorkflow;
import com.jalderia.brms.client.interfaces.messaging.data.TaskInfo;
import com.jalderia.brms.client.interfaces.messaging.exception.MessageExceptionBRMSConnector;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Example of a caller using the library against InMemoryBRMSConnector, the stand-in for the BRMS
 * connector server in stubs/.
 */
public class BRMSConnectorExample {

	public static void main(String[] args) throws MessageExceptionBRMSConnector {
		BRMSConnectorRemote connector = new InMemoryBRMSConnector("change", "release");
		System.out.println("Connected: " + connector.isConnectionAvailable() + ", " + connector.getIdentification());
		System.out.println("Definitions: " + connector.getDefinitions().getDefinitions());

		StartWorkflow workflow = new StartWorkflow();
		workflow.setWorkflowName("change");
		workflow.setSpecId("S-100");
		workflow.setSpecRev("A");
		workflow.setRequestor("dora");
		workflow.setState("open");
		workflow.setReviewList(Arrays.asList(participant(new BasicProcessData(), "ann"),
				participant(new BasicProcessData(), "ben")));
		workflow.setApproverList(Collections.singletonList(participant(new BasicModuleProcessData(), "eva")));
		BasicModuleProcessDataSetup setup = participant(new BasicModuleProcessDataSetup(), "carl");
		setup.setBuddyCheckRequired(true);
		setup.setBuddyCheckExcludedOwner("carl");
		workflow.setSetupList(Collections.singletonList(setup));
		connector.startWorkflow(workflow);
		System.out.println("Started: " + workflow);

		// The connector was just created, so the only "change" instance is the one started above,
		// and with this connector its id is 1.
		long instanceId = connector.getInstanceData("change").getInstances().iterator().next().getProcessInstanceId();
		HumanTaskListResult tasks = connector.getHumanTaskList(instanceId, true);
		System.out.println("Tasks: " + tasks);

		HumanTaskInfo review = tasks.getHumanTaskInfo().get(0);
		TaskInfo ann = new TaskInfo("ann", review.getTaskId());
		connector.claimTask(ann);
		System.out.println("Reserved: " + connector.getHumanTaskList("change", "Reserved", false));
		connector.releaseTask(ann);
		System.out.println("Released: " + connector.getHumanTaskList(String.valueOf(review.getTaskId()), false));
		// Completing needs the task to be claimed by the completing user, so ann claims it again
		// after the release.
		connector.claimTask(ann);
		try {
			// The reject action asks for a non-empty comment, so a null comment is refused and the
			// task stays open and claimed by ann.
			connector.completeTask(new CompleteTaskInfo("ann", review.getTaskId(), "reject", null));
		} catch (MessageExceptionBRMSConnector e) {
			System.out.println("Refused: " + e.getMessage());
		}
		// Approve allows no comment, so null passes; the task is closed and the instance takes
		// that action's state.
		connector.completeTask(new CompleteTaskInfo("ann", review.getTaskId(), "approve", null));
		System.out.println("Completed: " + connector.getInstanceData("change").getInstances());

		Map<String, String> signal = new HashMap<>();
		signal.put(BRMSConnectorConstant.SIGNAL_EXECUTION__PROCESS_INSTANCE_ID, String.valueOf(instanceId));
		signal.put(BRMSConnectorConstant.SIGNAL_EXECUTION__SIGNAL, "escalated");
		connector.signalExecution(signal);
		System.out.println("Dataset: " + connector.getInstanceDataset(instanceId));
		System.out.println("Instances: " + connector.getInstanceData("change").getInstances());
		connector.deleteProcessInstance(instanceId);
		System.out.println("Deleted, instances: " + connector.getInstanceData("change").getInstances());
	}

	/**
	 * Returns the same object with its own type, so a setup entry can still take its setup-only
	 * settings after the user id is set.
	 */
	private static <T extends BasicProcessData> T participant(T entry, String userId) {
		entry.setUserId(userId);
		return entry;
	}
}
