/*
 * Checks the rules that the data classes carry when passed by value. It covers how a string-array
 * variable tells one value from several or none, the text of claim and task info, and the setup
 * defaults. It also checks that a whole StartWorkflow, nested lists and flags included, survives a
 * Java serialization round trip.
 */
package com.jalderia.brms.client.interfaces.messaging.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * Rules that the data classes carry across the remote call.
 */
class DataClassesTest {

	@Test
	void stringArrayVariableTellsOneValueFromAnArrayAndNull() throws Exception {
		HumanTaskVariable single = new HumanTaskVariable("a");
		assertTrue(single.isSingleValue());
		assertEquals("a", single.getValueString());

		HumanTaskVariable array = new HumanTaskVariable("a", "b");
		assertFalse(array.isSingleValue());
		// Asking for a single string when there are two values fails; the test accepts any
		// exception type.
		assertThrows(Exception.class, array::getValueString);
		assertEquals("[a, b]", array.toString());

		// The cast passes null as the whole array rather than as one null element, and that counts
		// as no value.
		HumanTaskVariable none = new HumanTaskVariable((String[]) null);
		assertFalse(none.isSingleValue());
		assertNull(none.getValueString());

		// No arguments give an empty array, which likewise is not a single value and yields null.
		HumanTaskVariable empty = new HumanTaskVariable();
		assertFalse(empty.isSingleValue());
		assertNull(empty.getValueString());
	}

	@Test
	void claimInfoAndTaskInfoText() throws Exception {
		String time = "2020.01.31 14:05:09";
		// The time is parsed in the JVM's default zone, so the expected text assumes ClaimInfo
		// formats the date with this same pattern.
		ClaimInfo claim = new ClaimInfo("bob", new SimpleDateFormat("yyyy.MM.dd HH:mm:ss").parse(time));
		assertEquals(" Claimed at " + time + " by user \"bob\"", claim.toString());
		assertEquals(" Claimed", new ClaimInfo("", null).toString());
		assertEquals("TaskInfo UserId: bob, TaskId: 1234567", new TaskInfo("bob", 1234567).toString());
	}

	@Test
	void setupDefaults() {
		BasicModuleProcessDataSetup setup = new BasicModuleProcessDataSetup();
		// A fresh setup entry asks for setup but not for a buddy check.
		assertEquals("false", setup.getBuddyCheckRequiredString());
		assertEquals("true", setup.getSetupRequiredString());
		assertEquals("", setup.getBuddyCheckExcludedOwner());
	}

	@Test
	void startWorkflowComesBackWholeThroughSerialization() throws Exception {
		BasicProcessData reviewer = new BasicProcessData();
		reviewer.setUserId("ann");
		reviewer.setGroupId("reviewers");
		BasicModuleProcessData approver = new BasicModuleProcessData();
		approver.setUserId("bob");
		approver.setModule("finance");
		BasicModuleProcessDataSetup setup = new BasicModuleProcessDataSetup();
		setup.setGroupId("setup");
		setup.setModule("plant");
		setup.setSetupRequired(false);
		setup.setBuddyCheckRequired(true);
		setup.setBuddyCheckExcludedOwner("carl");
		StartWorkflow workflow = new StartWorkflow();
		workflow.setWorkflowName("change");
		workflow.setSpecId("S-1");
		workflow.setSpecRev("B");
		workflow.setRequestor("dora");
		workflow.setState("new");
		// The second reviewer has neither user nor group, to show that null fields survive and
		// print as null.
		workflow.setReviewList(Arrays.asList(reviewer, new BasicProcessData()));
		workflow.setApproverList(Collections.singletonList(approver));
		workflow.setSetupList(Collections.singletonList(setup));

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(workflow);
		}
		StartWorkflow copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (StartWorkflow) in.readObject();
		}

		// The setup entry's text shows no flags and no excluded owner, so those are checked on the
		// copy below.
		assertEquals("WF_ID: change, Spec: S-1/B, Req: dora, State: new, Review: [User: ann, Group: reviewers, "
				+ "User: null, Group: null], Approve: [User: bob, Group: null, Module: finance], "
				+ "Setup: [User: null, Group: setup, Module: plant]", copy.toString());
		BasicModuleProcessDataSetup setupCopy = copy.getSetupList().get(0);
		assertFalse(setupCopy.isSetupRequired());
		assertTrue(setupCopy.isBuddyCheckRequired());
		assertEquals("carl", setupCopy.getBuddyCheckExcludedOwner());
	}
}
