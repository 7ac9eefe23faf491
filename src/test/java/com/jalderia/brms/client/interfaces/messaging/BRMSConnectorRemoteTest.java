/*
 * Checks each operation of the connector against a workflow that is started before every test with
 * one reviewer, one approver and one setup entry asking for setup and a buddy check. Each test
 * gets a new connector, so the instance id is 1 and the tasks are numbered 1 to 4 in the order the
 * connector opens them; the assertions rely on those numbers. The names helper turns a task list
 * into "id name" strings so that whole lists can be compared in order.
 */
package com.jalderia.brms.client.interfaces.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.jalderia.brms.client.interfaces.messaging.data.BasicModuleProcessData;
import com.jalderia.brms.client.interfaces.messaging.data.BasicModuleProcessDataSetup;
import com.jalderia.brms.client.interfaces.messaging.data.BasicProcessData;
import com.jalderia.brms.client.interfaces.messaging.data.CompleteTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionInstance;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskListResult;
import com.jalderia.brms.client.interfaces.messaging.data.StartWorkflow;
import com.jalderia.brms.client.interfaces.messaging.data.TaskInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * One test a job of BRMSConnectorRemote, called on the in-memory stand-in for the connector server.
 */
class BRMSConnectorRemoteTest {

	private BRMSConnectorRemote connector;
	private StartWorkflow workflow;

	@BeforeEach
	void startWorkflow() throws Exception {
		connector = new InMemoryBRMSConnector("change", "release");
		BasicProcessData reviewer = new BasicProcessData();
		reviewer.setUserId("ann");
		reviewer.setGroupId("reviewers");
		BasicModuleProcessData approver = new BasicModuleProcessData();
		approver.setUserId("eva");
		BasicModuleProcessDataSetup setup = new BasicModuleProcessDataSetup();
		setup.setUserId("carl");
		setup.setBuddyCheckRequired(true);
		// Carl does the setup and is also barred from its buddy check, which shows up as the check
		// task's excluded user.
		setup.setBuddyCheckExcludedOwner("carl");
		workflow = new StartWorkflow();
		workflow.setWorkflowName("change");
		workflow.setSpecId("S-1");
		workflow.setSpecRev("B");
		workflow.setRequestor("dora");
		workflow.setState("open");
		workflow.setReviewList(Collections.singletonList(reviewer));
		workflow.setApproverList(Collections.singletonList(approver));
		workflow.setSetupList(Collections.singletonList(setup));
		connector.startWorkflow(workflow);
	}

	private static List<String> names(HumanTaskListResult result) {
		List<String> names = new ArrayList<>();
		for (HumanTaskInfo task : result.getHumanTaskInfo()) {
			names.add(task.getTaskId() + " " + task.getTaskName());
		}
		return names;
	}

	@Test
	void startedWorkflowOpensATaskForEachParticipant() throws Exception {
		HumanTaskListResult result = connector.getHumanTaskList(1L, false);
		// Review and Approve come first, then Setup and BuddyCheck from the one setup entry, all
		// numbered by a single task counter.
		assertEquals(Arrays.asList("1 Review", "2 Approve", "3 Setup", "4 BuddyCheck"), names(result));
		List<HumanTaskInfo> tasks = result.getHumanTaskInfo();
		assertEquals(Collections.singletonList("ann"), tasks.get(0).getUsers());
		assertEquals(Collections.singletonList("reviewers"), tasks.get(0).getGroups());
		assertEquals(Collections.singletonList("carl"), tasks.get(3).getUserIdNotAllowed());
		// Each task offers approve first, marked as the default, and then reject.
		assertEquals("approve", tasks.get(0).getHTActions().get(0).getActionId());
		assertTrue(tasks.get(0).getHTActions().get(0).isDefaultAction());
	}

	@Test
	void taskListsByTaskProcessAndInstance() throws Exception {
		// Task id 2 is the Approve task. With variables, each task carries its instance's process
		// id, instance id and state, each wrapped as a one-value variable that prints in brackets.
		HumanTaskListResult byTask = connector.getHumanTaskList("2", true);
		assertEquals(Collections.singletonList("2 Approve"), names(byTask));
		Map<String, ?> variables = byTask.getHumanTaskInfo().get(0).getHTVariables();
		assertEquals("[change]", variables.get(HumanTaskInfo.PROCESS_ID).toString());
		assertEquals("[1]", variables.get(HumanTaskInfo.PROCESS_INSTANCE_ID).toString());
		assertEquals("[open]", variables.get(HumanTaskInfo.CURRENT_STATE).toString());
		// Instance variables are added once per listed instance, requestor before spec, and spec
		// holds both the spec id and the revision.
		assertEquals("[PI 1 requestor: [dora], PI 1 spec: [S-1, B]]", byTask.getPIVariables().toString());
		assertEquals("dora", byTask.getPIVariables().get(0).getValueString());

		// "Ready" lists the unclaimed tasks of the process; without variables, both variable
		// collections stay empty.
		HumanTaskListResult ready = connector.getHumanTaskList("change", "Ready", false);
		assertEquals(4, ready.getHumanTaskInfo().size());
		assertTrue(ready.getPIVariables().isEmpty());
		assertTrue(ready.getHumanTaskInfo().get(0).getHTVariables().isEmpty());
		assertEquals(names(ready), names(connector.getHumanTaskList(1L, false)));
	}

	@Test
	void claimAndRelease() throws Exception {
		TaskInfo ann = new TaskInfo("ann", 1);
		connector.claimTask(ann);
		// "Reserved" lists only claimed tasks, so after ann's claim only task 1 is there.
		HumanTaskListResult reserved = connector.getHumanTaskList("change", "Reserved", false);
		assertEquals(Collections.singletonList("1 Review"), names(reserved));
		assertEquals("ann", reserved.getHumanTaskInfo().get(0).getClaimInfo().getClaimUser());

		connector.releaseTask(ann);
		// Releasing clears the claim, which puts the task back among the Ready ones.
		assertNull(connector.getHumanTaskList("1", false).getHumanTaskInfo().get(0).getClaimInfo());
		assertTrue(connector.getHumanTaskList("change", "Reserved", false).getHumanTaskInfo().isEmpty());
	}

	@Test
	void completeClosesTheTaskAndSetsTheActionsState() throws Exception {
		// Completing requires a claim by the same user, so eva claims task 2 first.
		connector.claimTask(new TaskInfo("eva", 2));
		// Reject needs a non-empty comment, which this one has. The task leaves the open list and
		// the instance takes the action's state, "rejected".
		connector.completeTask(new CompleteTaskInfo("eva", 2, "reject", "spec incomplete"));
		assertEquals(Arrays.asList("1 Review", "3 Setup", "4 BuddyCheck"), names(connector.getHumanTaskList(1L, false)));
		assertEquals("rejected", connector.getInstanceData("change").getInstances().iterator().next().getState());
	}

	@Test
	void signalSetsTheInstanceState() throws Exception {
		Map<String, String> parameters = new HashMap<>();
		// The instance id goes in as a string, because the parameter map holds only strings.
		parameters.put(BRMSConnectorConstant.SIGNAL_EXECUTION__PROCESS_INSTANCE_ID, "1");
		parameters.put(BRMSConnectorConstant.SIGNAL_EXECUTION__SIGNAL, "escalated");
		connector.signalExecution(parameters);
		assertEquals("escalated", connector.getInstanceData("change").getInstances().iterator().next().getState());
	}

	@Test
	void deleteRemovesTheInstanceAndItsTasks() throws Exception {
		connector.deleteProcessInstance(1);
		assertTrue(connector.getInstanceData("change").getInstances().isEmpty());
		assertTrue(connector.getHumanTaskList("change", "Ready", false).getHumanTaskInfo().isEmpty());
	}

	@Test
	void definitionsAndInstanceData() throws Exception {
		// Definitions come back in the order they were given to the connector's constructor.
		assertEquals(Arrays.asList("change", "release"), new ArrayList<>(connector.getDefinitions().getDefinitions()));
		DefinitionInstance instance = connector.getInstanceData("change").getInstances().iterator().next();
		assertEquals("change 1 open",
				instance.getProcessId() + " " + instance.getProcessInstanceId() + " " + instance.getState());
		assertTrue(connector.getInstanceData("release").getInstances().isEmpty());
		// The dataset is the text of the started workflow, and nothing in this test has changed
		// its state.
		assertEquals(workflow.toString(), connector.getInstanceDataset(1));
	}
}
