/*
 * Declares the remote contract for driving a process engine: starting workflows, signalling
 * running instances, claiming, releasing and completing human tasks, deleting instances, and
 * reading task lists, definitions and instance data. Every operation except the two connection
 * queries declares MessageExceptionBRMSConnector, so callers can check isConnectionAvailable and
 * getIdentification without handling it.
 */
package com.jalderia.brms.client.interfaces.messaging;

import com.jalderia.brms.client.interfaces.messaging.data.CompleteTaskInfo;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionInstanceList;
import com.jalderia.brms.client.interfaces.messaging.data.DefinitionList;
import com.jalderia.brms.client.interfaces.messaging.data.HumanTaskListResult;
import com.jalderia.brms.client.interfaces.messaging.data.StartWorkflow;
import com.jalderia.brms.client.interfaces.messaging.data.TaskInfo;
import com.jalderia.brms.client.interfaces.messaging.exception.MessageExceptionBRMSConnector;

import java.util.Map;

/**
 * BRMS connector remote interface
 */
public interface BRMSConnectorRemote {

	/**
	 * Starts the workflow.
	 * 
	 * @param startWorkflow
	 *            Details of the workflow and the given information
	 * @throws MessageExceptionBRMSConnector
	 */
	void startWorkflow(StartWorkflow startWorkflow) throws MessageExceptionBRMSConnector;

	/**
	 * The map carries named parameters; the key names for a process instance id and a signal are
	 * kept in BRMSConnectorConstant.
	 */
	void signalExecution(Map<String, String> parameters) throws MessageExceptionBRMSConnector;

	/**
	 * TaskInfo pairs the acting user id with the numeric task id; releaseTask takes the same pair.
	 */
	void claimTask(TaskInfo taskInfo) throws MessageExceptionBRMSConnector;

	void releaseTask(TaskInfo taskInfo) throws MessageExceptionBRMSConnector;

	void completeTask(CompleteTaskInfo completeInfo) throws MessageExceptionBRMSConnector;

	void deleteProcessInstance(long processInstanceId) throws MessageExceptionBRMSConnector;

	/**
	 * The overloads find human tasks by a task id given as a String, by process id plus status, or
	 * by numeric process instance id; the flag says whether variables come back too.
	 */
	HumanTaskListResult getHumanTaskList(String taskId, boolean includeVariables)
			throws MessageExceptionBRMSConnector;

	HumanTaskListResult getHumanTaskList(String processId, String status, boolean includeVariables)
			throws MessageExceptionBRMSConnector;

	HumanTaskListResult getHumanTaskList(long processInstanceId, boolean includeVariables)
			throws MessageExceptionBRMSConnector;

	DefinitionList getDefinitions() throws MessageExceptionBRMSConnector;

	DefinitionInstanceList getInstanceData(String processId) throws MessageExceptionBRMSConnector;

	String getInstanceDataset(long processInstanceId) throws MessageExceptionBRMSConnector;

	/**
	 * Checks if the connection is available.
	 * @return
	 * 	true, if the connection is available
	 */
	boolean isConnectionAvailable();

	/**
	 * Returns a string which identifies the current connection.
	 */
	String getIdentification();

}
