CREATE TABLE department (
    dept_no INT PRIMARY KEY,
    dept_name VARCHAR(50),
    location VARCHAR(50) DEFAULT 'Head office'
);
