/*
 * Stand-in: a plain in-memory stand-in for the BRMS connector server, the host that implements
 * BRMSConnectorRemote and that these machines lack. It keeps process instances and open human
 * tasks in maps and, like the remote server, passes every object by value through Java
 * serialization.
 */
package com.jalderia.brms.client.interfaces.messaging;

import com.jalderia.brms.client.interfaces.messaging.data.BasicModuleProcessDataSetup;
import com.jalderia.brms.client.interfaces.messaging.data.BasicProcessData;
import com.jalderia.brms.client.interfaces.messaging.data.ClaimInfo;
import com.jalderia.brms.client.interfaces.messaging.data.CompleteTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionInstance;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionInstanceList;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionList;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskListResult;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskVariable;
import com.jalderia.brms.client.interfaces.messaging.data.ProcessInstanceVariable;
import com.jalderia.brms.client.interfaces.messaging.data.StartWorkflow;
import com.jalderia.brms.client.interfaces.messaging.data.TaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.actions.CommentType;
import com.jalderia.brms.client.interfaces.messaging.data.actions.HumanTaskAction;
import com.jalderia.brms.client.interfaces.messaging.data.actions.IHumanTaskAction;
import com.jalderia.brms.client.interfaces.messaging.exception.MessageExceptionBRMSConnector;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiPredicate;

public class InMemoryBRMSConnector implements BRMSConnectorRemote {

	private static final String STATUS_READY = "Ready";
	private static final String STATUS_RESERVED = "Reserved";

	/**
	 * A process instance: the kept copy of its StartWorkflow, whose state is the instance's
	 * state, and its open tasks by task id.
	 */
	private static class Instance {
		private final StartWorkflow workflow;
		private final Map<Long, HumanTaskInfo> tasks = new LinkedHashMap<>();

		private Instance(StartWorkflow workflow) {
			this.workflow = workflow;
		}
	}

	private final Set<String> processIds;
	private final Map<Long, Instance> instances = new LinkedHashMap<>();
	private long nextInstanceId = 1;
	private long nextTaskId = 1;

	/**
	 * @param processIds
	 *            the process definitions that this connector serves
	 */
	public InMemoryBRMSConnector(String... processIds) {
		this.processIds = new LinkedHashSet<>(Arrays.asList(processIds));
	}

	@Override
	public void startWorkflow(StartWorkflow startWorkflow) throws MessageExceptionBRMSConnector {
		if (!processIds.contains(startWorkflow.getWorkflowName())) {
			throw new MessageExceptionBRMSConnector("Unknown workflow: " + startWorkflow.getWorkflowName());
		}
		Instance instance = new Instance(copy(startWorkflow));
		addTasks(instance, "Review", instance.workflow.getReviewList());
		addTasks(instance, "Approve", instance.workflow.getApproverList());
		if (instance.workflow.getSetupList() != null) {
			for (BasicModuleProcessDataSetup entry : instance.workflow.getSetupList()) {
				if (entry.isSetupRequired()) {
					addTask(instance, "Setup", entry);
				}
				if (entry.isBuddyCheckRequired()) {
					addTask(instance, "BuddyCheck", entry).getUserIdNotAllowed().add(entry.getBuddyCheckExcludedOwner());
				}
			}
		}
		instances.put(nextInstanceId++, instance);
	}

	private void addTasks(Instance instance, String taskName, List<? extends BasicProcessData> entries) {
		if (entries != null) {
			for (BasicProcessData entry : entries) {
				addTask(instance, taskName, entry);
			}
		}
	}

	private HumanTaskInfo addTask(Instance instance, String taskName, BasicProcessData entry) {
		HumanTaskInfo task = new HumanTaskInfo(nextTaskId++, taskName);
		if (entry.getUserId() != null) {
			task.getUsers().add(entry.getUserId());
		}
		if (entry.getGroupId() != null) {
			task.getGroups().add(entry.getGroupId());
		}
		HumanTaskAction approve = new HumanTaskAction("Approve", CommentType.NotAllowed, "approved");
		approve.setActionId("approve");
		approve.setDefaultAction(true);
		HumanTaskAction reject = new HumanTaskAction("Reject", CommentType.RequiredAndNotEmpty, "rejected");
		reject.setActionId("reject");
		task.getHTActions().add(approve);
		task.getHTActions().add(reject);
		instance.tasks.put(task.getTaskId(), task);
		return task;
	}

	@Override
	public void signalExecution(Map<String, String> parameters) throws MessageExceptionBRMSConnector {
		String processInstanceId = parameters.get(BRMSConnectorConstant.SIGNAL_EXECUTION__PROCESS_INSTANCE_ID);
		String signal = parameters.get(BRMSConnectorConstant.SIGNAL_EXECUTION__SIGNAL);
		if (processInstanceId == null || signal == null) {
			throw new MessageExceptionBRMSConnector("Signal needs a process instance id and a signal: " + parameters);
		}
		try {
			instance(Long.parseLong(processInstanceId)).workflow.setState(signal);
		} catch (NumberFormatException e) {
			throw new MessageExceptionBRMSConnector("Not a process instance id: " + processInstanceId, e);
		}
	}

	@Override
	public void claimTask(TaskInfo taskInfo) throws MessageExceptionBRMSConnector {
		HumanTaskInfo task = task(taskInfo.getTaskId());
		if (task.getUserIdNotAllowed().contains(taskInfo.getUserId())) {
			throw new MessageExceptionBRMSConnector(taskInfo + ": the user may not work on this task");
		}
		if (task.getClaimInfo() != null) {
			throw new MessageExceptionBRMSConnector(taskInfo + ": the task is already" + task.getClaimInfo());
		}
		task.setClaimInfo(new ClaimInfo(taskInfo.getUserId(), new Date()));
	}

	@Override
	public void releaseTask(TaskInfo taskInfo) throws MessageExceptionBRMSConnector {
		claimedTask(taskInfo).setClaimInfo(null);
	}

	@Override
	public void completeTask(CompleteTaskInfo completeInfo) throws MessageExceptionBRMSConnector {
		HumanTaskInfo task = claimedTask(completeInfo);
		IHumanTaskAction action = null;
		for (IHumanTaskAction candidate : task.getHTActions()) {
			if (candidate.getActionId().equals(completeInfo.getActionId())) {
				action = candidate;
			}
		}
		if (action == null) {
			throw new MessageExceptionBRMSConnector(completeInfo + ": the task has no action " + completeInfo.getActionId());
		}
		String comment = completeInfo.getComment();
		boolean commentFits;
		switch (action.getCommentType()) {
		case NotAllowed:
			commentFits = comment == null || comment.isEmpty();
			break;
		case Required:
			commentFits = comment != null;
			break;
		default:
			commentFits = comment != null && !comment.isEmpty();
		}
		if (!commentFits) {
			throw new MessageExceptionBRMSConnector(
					completeInfo + ": the comment does not suit " + action.getCommentType() + " of " + action.getActionId());
		}
		Instance instance = instanceOfTask(task.getTaskId());
		instance.tasks.remove(task.getTaskId());
		instance.workflow.setState(action.getState());
	}

	@Override
	public void deleteProcessInstance(long processInstanceId) throws MessageExceptionBRMSConnector {
		instance(processInstanceId);
		instances.remove(processInstanceId);
	}

	@Override
	public HumanTaskListResult getHumanTaskList(String taskId, boolean includeVariables)
			throws MessageExceptionBRMSConnector {
		long id;
		try {
			id = Long.parseLong(taskId);
		} catch (NumberFormatException e) {
			throw new MessageExceptionBRMSConnector("Not a task id: " + taskId, e);
		}
		task(id);
		return taskList((entry, task) -> task.getTaskId() == id, includeVariables);
	}

	@Override
	public HumanTaskListResult getHumanTaskList(String processId, String status, boolean includeVariables)
			throws MessageExceptionBRMSConnector {
		return taskList((entry, task) -> entry.getValue().workflow.getWorkflowName().equals(processId)
				&& (task.getClaimInfo() == null ? STATUS_READY : STATUS_RESERVED).equals(status), includeVariables);
	}

	@Override
	public HumanTaskListResult getHumanTaskList(long processInstanceId, boolean includeVariables)
			throws MessageExceptionBRMSConnector {
		instance(processInstanceId);
		return taskList((entry, task) -> entry.getKey() == processInstanceId, includeVariables);
	}

	/**
	 * Copies of the open tasks that the filter takes, by process instance entry and task; with
	 * includeVariables, the variables of each task and of each instance in the result.
	 */
	private HumanTaskListResult taskList(BiPredicate<Map.Entry<Long, Instance>, HumanTaskInfo> filter, boolean includeVariables)
			throws MessageExceptionBRMSConnector {
		HumanTaskListResult result = new HumanTaskListResult();
		for (Map.Entry<Long, Instance> entry : instances.entrySet()) {
			long processInstanceId = entry.getKey();
			StartWorkflow workflow = entry.getValue().workflow;
			boolean listed = false;
			for (HumanTaskInfo task : entry.getValue().tasks.values()) {
				if (!filter.test(entry, task)) {
					continue;
				}
				HumanTaskInfo info = copy(task);
				if (includeVariables) {
					info.getHTVariables().put(HumanTaskInfo.PROCESS_ID, new HumanTaskVariable(workflow.getWorkflowName()));
					info.getHTVariables().put(HumanTaskInfo.PROCESS_INSTANCE_ID,
							new HumanTaskVariable(String.valueOf(processInstanceId)));
					info.getHTVariables().put(HumanTaskInfo.CURRENT_STATE, new HumanTaskVariable(workflow.getState()));
					if (!listed) {
						result.getPIVariables().add(
								new ProcessInstanceVariable(processInstanceId, "requestor", workflow.getRequestor()));
						result.getPIVariables().add(new ProcessInstanceVariable(processInstanceId, "spec",
								workflow.getSpecId(), workflow.getSpecRev()));
					}
				}
				listed = true;
				result.getHumanTaskInfo().add(info);
			}
		}
		return result;
	}

	@Override
	public DefinitionList getDefinitions() throws MessageExceptionBRMSConnector {
		DefinitionList definitions = new DefinitionList();
		definitions.setDefinitions(processIds);
		return copy(definitions);
	}

	@Override
	public DefinitionInstanceList getInstanceData(String processId) throws MessageExceptionBRMSConnector {
		Set<DefinitionInstance> found = new LinkedHashSet<>();
		for (Map.Entry<Long, Instance> entry : instances.entrySet()) {
			StartWorkflow workflow = entry.getValue().workflow;
			if (workflow.getWorkflowName().equals(processId)) {
				found.add(new DefinitionInstance(processId, entry.getKey(), workflow.getState()));
			}
		}
		DefinitionInstanceList instanceList = new DefinitionInstanceList();
		instanceList.setInstances(found);
		return copy(instanceList);
	}

	@Override
	public String getInstanceDataset(long processInstanceId) throws MessageExceptionBRMSConnector {
		return instance(processInstanceId).workflow.toString();
	}

	@Override
	public boolean isConnectionAvailable() {
		return true;
	}

	@Override
	public String getIdentification() {
		return "InMemoryBRMSConnector stand-in serving " + processIds;
	}

	private Instance instance(long processInstanceId) throws MessageExceptionBRMSConnector {
		Instance instance = instances.get(processInstanceId);
		if (instance == null) {
			throw new MessageExceptionBRMSConnector("No process instance " + processInstanceId);
		}
		return instance;
	}

	private Instance instanceOfTask(long taskId) throws MessageExceptionBRMSConnector {
		for (Instance instance : instances.values()) {
			if (instance.tasks.containsKey(taskId)) {
				return instance;
			}
		}
		throw new MessageExceptionBRMSConnector("No open task " + taskId);
	}

	private HumanTaskInfo task(long taskId) throws MessageExceptionBRMSConnector {
		return instanceOfTask(taskId).tasks.get(taskId);
	}

	private HumanTaskInfo claimedTask(TaskInfo taskInfo) throws MessageExceptionBRMSConnector {
		HumanTaskInfo task = task(taskInfo.getTaskId());
		ClaimInfo claim = task.getClaimInfo();
		if (claim == null || !Objects.equals(claim.getClaimUser(), taskInfo.getUserId())) {
			throw new MessageExceptionBRMSConnector(taskInfo + ": the task is not claimed by this user");
		}
		return task;
	}

	/**
	 * Passes an object by value, as the remote call does: what cannot be serialized fails here.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Serializable> T copy(T object) throws MessageExceptionBRMSConnector {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
				out.writeObject(object);
			}
			try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
				return (T) in.readObject();
			}
		} catch (IOException | ClassNotFoundException e) {
			throw new MessageExceptionBRMSConnector("Cannot pass by value: " + object, e);
		}
	}
}
